/*
 * Shows BriefExitTimeFragment on a bare AppCompatActivity under a plain Application, picks the
 * five-minute option, confirms, and checks both the stored _exitTime value and that the sheet has
 * been removed.
 */
package version_3.bottomsheet

import android.app.Application
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dorvitra.applock.R
import com.dorvitra.applock.util.MyPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BriefExitTimeFragmentTest {

    @Test
    fun confirmStoresCheckedExitTime() {
        // Clears the shared MyPreferences instance so none is carried over from another test.
        MyPreferences.instance = null
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = BriefExitTimeFragment()
        sheet.show(activity.supportFragmentManager, "exit")
        // show commits its fragment transaction asynchronously, so the looper is idled before
        // requireView.
        shadowOf(Looper.getMainLooper()).idle()
        val view = sheet.requireView()
        view.findViewById<View>(R.id.lock_5_min).performClick()
        view.findViewById<View>(R.id.confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The five-minute choice is stored as 4 in the default shared preferences, not as a minute
        // count; 0 is only the fallback when nothing was written.
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(activity).getInt("_exitTime", 0))
        assertFalse(sheet.isAdded)
    }
}

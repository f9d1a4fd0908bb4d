/*
 * Opens the settings page in the fragment container and taps change language, which shows a bottom
 * sheet tagged Change Language. The test picks the third entry of the sheet's list. The choice
 * must change both the default locale and the activity configuration, store the position in
 * GCMPreferences, and finish the activity after starting one that clears the task.
 */
package com.dorvitra.applock.bottomsheet

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import com.dorvitra.applock.R
import com.dorvitra.applock.activity.FragmentContainerActivity
import com.dorvitra.applock.fingerprint.SettingPage
import com.dorvitra.applock.util.MyPreferences
import engine.app.fcm.GCMPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageActivityTest {
    /**
     * The default locale is captured when the test instance is built and restored after each test,
     * because picking a language changes the JVM-wide default.
     */
    private val before = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(before)

    @Test
    fun choosingLanguageSetsLocaleAndRestartsDashboard() {
        MyPreferences.instance = null
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity::class.java)
                .putExtra("fragment_type", "setting")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.ll_change_lang).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as SettingPage
        // The sheet is shown by the settings fragment, so it lives in that fragment's child
        // manager, not the activity's.
        val sheet = page.childFragmentManager.findFragmentByTag("Change Language") as LanguageActivity
        val list = sheet.requireView().findViewById<ListView>(R.id.recycleviewLang)
        // Laid out by hand at 1000 by 3000 pixels so the list creates row views that can be
        // clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        list.getChildAt(2).performClick() // German

        assertEquals("de", Locale.getDefault().language)
        assertEquals("de", activity.resources.configuration.locales[0].language)
        // The stored value is the clicked list position, 2.
        assertEquals(2, GCMPreferences(activity).getLocalisedLanguage())
        assertTrue(activity.isFinishing)
        val restart = shadowOf(activity).nextStartedActivity
        // FLAG_ACTIVITY_CLEAR_TASK on the restart intent drops the task's older screens so
        // everything is rebuilt in the new language.
        assertTrue((restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
    }
}

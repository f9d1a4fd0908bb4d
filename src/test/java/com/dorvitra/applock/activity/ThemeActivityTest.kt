/*
 * Opens the theme screen inside the fragment container and taps the fifth of twelve theme tiles.
 * It checks that the tile's index is stored under _current_theme. It then builds the lock overlay
 * view for a package and checks that its background colour matches the fifth theme drawable.
 */
package com.dorvitra.applock.activity

import android.app.Application
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.GridView
import androidx.core.content.ContextCompat
import com.dorvitra.applock.R
import com.dorvitra.applock.service.PinLockOverlayView
import com.dorvitra.applock.util.MyPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeActivityTest {

    @Test
    fun choosingThemeStoresItAndLockScreenUsesIt() {
        MyPreferences.instance = null
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java,
            Intent(app, FragmentContainerActivity::class.java).putExtra("fragment_type", "theme")).setup().get()
        // Idling lets the fragment attach and set the toolbar title before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.themes), activity.supportActionBar?.title.toString())
        val grid = activity.findViewById<GridView>(R.id.gridView)
        assertEquals(12, grid.adapter.count)
        // The grid has no window, so it is measured and laid out by hand at 1080 by 4000 pixels to
        // create tile views; without this, getChildAt would have nothing to return.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 4000)
        grid.getChildAt(4).findViewById<View>(R.id.parentTheme).performClick()
        // Child 4 is the fifth tile and the stored index is zero-based, which is why 4 is matched
        // against ic_theme_5 below.
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(app).getInt("_current_theme", 0))

        // the lock screen put over a locked app draws its background from the stored theme
        val lockScreen = PinLockOverlayView(app)
        // Setting the package is expected to apply the stored theme; idling runs any posted work
        // before the background is read.
        lockScreen.setAppPackageName(app.packageName)
        shadowOf(Looper.getMainLooper()).idle()
        val background = lockScreen.binding.parentLayout.background
        val expected = ContextCompat.getDrawable(app, R.drawable.ic_theme_5) as GradientDrawable
        assertEquals(expected.color, (background as GradientDrawable).color)
    }
}

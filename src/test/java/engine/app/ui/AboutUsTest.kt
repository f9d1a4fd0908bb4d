/*
 * Opens About from the dashboard drawer, checks that the single intent started targets
 * AboutUsActivity, then builds that activity and reads its app name and version texts.
 */
package engine.app.ui

import android.widget.TextView
import com.dorvitra.applock.R
import com.google.android.material.navigation.NavigationView
import engine.app.EngineTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutUsTest {
    @Test
    fun aboutFromTheDrawerShowsTheAppNameAndVersion() {
        val dashboard = EngineTestSupport.startDashboard()
        // Drains what start-up launched, so the single() below sees only About's intent.
        EngineTestSupport.startedBy(dashboard)
        val menu = dashboard.findViewById<NavigationView>(R.id.navigation_view).menu
        dashboard.onNavigationItemSelected(menu.findItem(R.id.about_us))
        val intent = EngineTestSupport.startedBy(dashboard).single()
        assertEquals(AboutUsActivity::class.java.name, intent.component!!.className)

        val about = Robolectric.buildActivity(AboutUsActivity::class.java, intent).setup().get()
        // Both texts are compared whole, so any change in how the screen formats the name or
        // version fails here.
        assertEquals("App Lock", about.findViewById<TextView>(app.pnd.adshandler.R.id.tv_about_app_name).text.toString())
        assertEquals("Version 1.0", about.findViewById<TextView>(app.pnd.adshandler.R.id.tv_about_version).text.toString())
    }
}

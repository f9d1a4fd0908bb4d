/*
 * Checks the dashboard's navigation. Starting the dashboard must start the lock service, and each
 * home card and drawer item must open the screen or system action it is labelled with. A push
 * deep-link extra must open the intruder screen. Robolectric queues started activities and
 * services, so each step drains the queue before the next click, leaving only the intents that
 * click produced.
 */
package com.dorvitra.applock.activity

import android.app.Application
import android.content.Intent
import android.view.View
import com.dorvitra.applock.R
import com.dorvitra.applock.util.MyPreferences
import com.dorvitra.hidemedia.MediaHiderActivity
import com.google.android.material.navigation.NavigationView
import engine.app.ui.AboutUsActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainActivityTest {

    @Before
    fun resetPreferences() {
        // Drops the cached preferences singleton so each test reads fresh preferences from its own
        // Robolectric application.
        MyPreferences.instance = null
    }

    @Test
    fun cardsAndDrawerItemsOpenWhatTheyName() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        // generateSequence stops at the first null, so this drains every service started during
        // setup.
        val services = generateSequence { shadow.nextStartedService }.map { it.component?.className }.toList()
        assertTrue(services.contains("com.dorvitra.applock.service.LockService"))

        // Draining the setup intents here means the first intent after a card click belongs to
        // that click.
        generateSequence { shadow.nextStartedActivity }.toList() // the phone-state permission request
        fun clickCard(id: Int): Intent {
            activity.findViewById<View>(id).performClick()
            // the card's own screen comes first; what the ads open after it is left aside
            return generateSequence { shadow.nextStartedActivity }.toList().first()
        }
        assertEquals(MediaHiderActivity::class.java.name, clickCard(R.id.cv_vault).component?.className)
        clickCard(R.id.change_theme).let {
            assertEquals(FragmentContainerActivity::class.java.name, it.component?.className)
            assertEquals("theme", it.getStringExtra("fragment_type"))
        }
        clickCard(R.id.intruder).let {
            assertEquals(FragmentContainerActivity::class.java.name, it.component?.className)
            assertEquals("intruder", it.getStringExtra("fragment_type"))
        }

        val drawer = activity.findViewById<NavigationView>(R.id.navigation_view).menu
        fun drawerItem(id: Int): Intent? {
            drawer.performIdentifierAction(id, 0)
            // firstOrNull yields null for an item that starts no activity; the assertions below
            // then fail with a clear mismatch instead of an exception.
            return generateSequence { shadow.nextStartedActivity }.toList().firstOrNull()
        }
        assertEquals(AboutUsActivity::class.java.name, drawerItem(R.id.about_us)?.component?.className)
        assertEquals(Intent.ACTION_CHOOSER, drawerItem(R.id.share_apps)?.action)
        assertEquals(Intent.ACTION_VIEW, drawerItem(R.id.mor_apps)?.action)
        assertEquals(Intent.ACTION_SENDTO, drawerItem(R.id.feedback)?.action)
        assertEquals("engine.app.inapp.BillingListActivity", drawerItem(R.id.remove_ads)?.component?.className)
        // Rate us shows a dialog rather than starting an activity, so the check moves to the
        // latest dialog.
        drawerItem(R.id.rate_us)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun deepLinkOpensItsScreen() {
        // These two extras form the deep link; the value is expected to lead to the intruder
        // screen, checked through fragment_type below.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("click_type", "DeepLink_push").putExtra("click_value", "Break_in_alert")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // first with a predicate skips any other screens started on the way and throws if none
        // matches.
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.component?.className == FragmentContainerActivity::class.java.name }
        assertEquals("intruder", opened.getStringExtra("fragment_type"))
    }
}

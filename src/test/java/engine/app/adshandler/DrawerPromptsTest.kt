/*
 * Drives the dashboard's navigation drawer under Robolectric and checks which intent each entry
 * starts. openDashboard builds MainActivity, drains the main looper and empties the queue of
 * started activities. select calls onNavigationItemSelected directly and pops the next started
 * activity, so it sees only what that one entry launched. rate builds on select: it finds the
 * rating dialog, sets the stars, submits, and returns the intent that the submit started.
 */
package engine.app.adshandler

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import com.dorvitra.applock.R
import com.dorvitra.applock.activity.MainActivity
import com.google.android.material.navigation.NavigationView
import engine.app.server.v2.Slave
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The dashboard drawer's share, more apps, feedback and rate entries. */
@RunWith(RobolectricTestRunner::class)
class DrawerPromptsTest {
    private lateinit var dashboard: MainActivity

    @Before
    fun openDashboard() {
        dashboard = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes one entry per call, so the loop runs until the queue is
        // empty; without it the first select would return an intent started during start-up.
        while (shadowOf(dashboard).nextStartedActivity != null) { /* drop what start-up opened */ }
    }

    private fun select(id: Int): Intent? {
        val menu = dashboard.findViewById<NavigationView>(R.id.navigation_view).menu
        dashboard.onNavigationItemSelected(menu.findItem(id))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(dashboard).nextStartedActivity
    }

    @Test
    fun shareMoreAppsAndFeedbackStartTheirIntents() {
        val chooser = select(R.id.share_apps)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra overload is deprecated on newer API levels, and the
        // suppression silences only that warning.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(Slave.rateAppUrl))

        val more = select(R.id.mor_apps)!!
        assertEquals(Intent.ACTION_VIEW, more.action)
        assertEquals(Slave.moreAppUrl, more.dataString)

        val mail = select(R.id.feedback)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
    }

    private fun rate(stars: Float): Intent {
        // Rate us opens a dialog rather than an activity, so select must return null here.
        assertEquals(null, select(R.id.rate_us))
        // Several dialogs may have been shown since start-up; the last one holding the rating bar
        // is the one this entry just opened.
        val dialog = ShadowDialog.getShownDialogs().last { it.findViewById<View>(app.pnd.adshandler.R.id.engine_rate_bar) != null }
        assertTrue(dialog.isShowing)
        dialog.findViewById<RatingBar>(app.pnd.adshandler.R.id.engine_rate_bar).rating = stars
        dialog.findViewById<View>(app.pnd.adshandler.R.id.engine_rate_submit).performClick()
        assertFalse(dialog.isShowing)
        return shadowOf(dashboard).nextStartedActivity
    }

    @Test
    fun threeStarsOrFewerOpenTheFeedbackMail() {
        // Three stars is the highest rating that still leads to feedback; together with the
        // four-star test below it pins the boundary between the two outcomes.
        val mail = rate(3f)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
    }

    @Test
    fun moreThanThreeStarsOpenTheStorePage() {
        // Four stars is the lowest rating that leads to the store page, whose address must be
        // exactly Slave.rateAppUrl.
        val store = rate(4f)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Slave.rateAppUrl, store.dataString)
    }
}

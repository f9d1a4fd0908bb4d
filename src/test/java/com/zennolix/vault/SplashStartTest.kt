/*
 * Drives the splash activity under Robolectric through its start paths. On a first launch it shows
 * the terms, accepts them with the checkbox and start button, or shows a toast when the box is
 * unticked. A later launch takes the timed path, and the plans screen is shown when
 * Slave.showBillingOnSplash is "1". Started activities are read from the splash's shadow. The
 * launch screen is then built from its intent, so the screen after it can be checked too. Each
 * test starts with MyPreferences.instance cleared and ends with the billing flag set back to "0",
 * since both are static and would otherwise carry into the next test.
 */
package com.zennolix.vault

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import org.robolectric.RuntimeEnvironment
import com.calldorado.Calldorado
import com.dorvitra.applock.activity.MainActivity
import com.dorvitra.applock.activity.SetPatternActivity
import com.dorvitra.applock.util.MyPreferences
import com.zennolix.vault.activity.SplashActivity
import com.zennolix.vault.engine.TransLaunchFullAdsActivity
import engine.app.fcm.GCMPreferences
import engine.app.inapp.BillingListActivity
import engine.app.server.v2.Slave
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The program's start: splash with terms, launch screen, pattern setup or dashboard. */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    /**
     * A getter, so each use gets the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshInstall() {
        // Dropping the cached instance makes MyPreferences rebuild from this test's empty
        // preferences.
        MyPreferences.instance = null
    }

    @After
    fun reset() {
        // The flag is static, so a "1" left by a billing test would change later tests.
        Slave.showBillingOnSplash = "0"
    }

    /**
     * setup runs create, start and resume.
     */
    private fun launchSplash(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /** Starts the activity that [from] started, as the system would. */
    private fun follow(from: Activity, expected: Class<out Activity>): Intent {
        // nextStartedActivity takes the oldest recorded start off the shadow's queue, so each call
        // sees a new intent.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(expected.name, next.component?.className)
        return next
    }

    /** The launch screen the splash opened, run to the screen it opens in turn. */
    private fun launchScreenOpens(splash: SplashActivity): Intent {
        val launch = follow(splash, TransLaunchFullAdsActivity::class.java)
        // The splash must ask for the "Launch" kind of full-screen ad screen.
        assertEquals("Launch", launch.getStringExtra("full_ads_type"))
        val trans = Robolectric.buildActivity(TransLaunchFullAdsActivity::class.java, launch).setup().get()
        // Idling runs the launch screen's posted work, which starts the screen that follows it.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(trans).nextStartedActivity
    }

    @Test
    fun firstLaunchShowsTheSplashWithTheTerms() {
        val splash = launchSplash()
        assertEquals(View.VISIBLE, splash.findViewById<LinearLayout>(R.id.layout_term_and_condition).visibility)
        assertTrue(splash.findViewById<CheckBox>(R.id.privacy_checkbox).isShown)
        assertTrue(splash.binding!!.letsStart.isShown)
    }

    @Test
    fun tickingAndPressingStartGoesOnToPatternSetup() {
        val splash = launchSplash()
        splash.findViewById<CheckBox>(R.id.privacy_checkbox).performClick()
        splash.binding!!.letsStart.performClick()

        // Reads back the SDK's condition map after the tap; both accepted conditions must be true.
        val accepted = Calldorado.b(app)
        assertEquals(true, accepted[Calldorado.Condition.EULA])
        assertEquals(true, accepted[Calldorado.Condition.PRIVACY_POLICY])
        assertTrue(splash.isFinishing)
        assertEquals(SetPatternActivity::class.java.name, launchScreenOpens(splash).component?.className)
        // the splash's 10 s fallback does not open the launch screen a second time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun pressingStartUntickedShowsTheMessageAndStays() {
        val splash = launchSplash()
        splash.binding!!.letsStart.performClick()
        // Two seconds gives the toast time to post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(app.getString(R.string.term_and_condition), ShadowToast.getTextOfLatestToast())
        assertFalse(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        // Without the tick, EULA stays false in the condition map.
        assertEquals(false, Calldorado.b(app)[Calldorado.Condition.EULA])
    }

    @Test
    fun aLaterLaunchGoesToTheDashboardAfterTheWait() {
        // A returning user: both conditions already accepted and both first-time flags set to
        // false.
        Calldorado.a(app, hashMapOf(Calldorado.Condition.EULA to true, Calldorado.Condition.PRIVACY_POLICY to true))
        GCMPreferences(app).editor.putString("getFirsttimeString", "false").commit()
        MyPreferences.getInstance(app).editor.putBoolean("setDefaultFirstTime", false).commit()

        val splash = launchSplash()
        // With terms already accepted the start button is hidden, and nothing starts until the
        // timer.
        assertEquals(View.GONE, splash.binding!!.letsStart.visibility)
        assertNull(shadowOf(splash).nextStartedActivity)

        // After the wait the launch screen opens the dashboard instead of pattern setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals(MainActivity::class.java.name, launchScreenOpens(splash).component?.className)
    }

    @Test
    fun withBillingOnSplashStartOpensThePlansAndKeepingFreeGoesOn() {
        Slave.showBillingOnSplash = "1"
        val splash = launchSplash()
        splash.findViewById<CheckBox>(R.id.privacy_checkbox).performClick()
        splash.binding!!.letsStart.performClick()

        // The plans screen is started for a result, and the splash stays open to receive it.
        val billing = shadowOf(splash).nextStartedActivityForResult
        assertEquals(BillingListActivity::class.java.name, billing.intent.component?.className)
        assertFalse(splash.isFinishing)

        // the user keeps the free plan
        val plans = Robolectric.buildActivity(BillingListActivity::class.java, billing.intent).setup().get()
        // Position 0 is the keep-free choice, which finishes the plans screen.
        plans.onItemClick(null, 0)
        assertTrue(plans.isFinishing)
        // The plans screen's own result code is passed back to the splash, which then goes on to
        // the launch screen.
        shadowOf(splash).receiveResult(billing.intent, shadowOf(plans).resultCode, null)
        assertEquals(SetPatternActivity::class.java.name, launchScreenOpens(splash).component?.className)
    }

    @Test
    fun aCancelledBillingScreenLeavesTheSplashWaiting() {
        Slave.showBillingOnSplash = "1"
        val splash = launchSplash()
        splash.findViewById<CheckBox>(R.id.privacy_checkbox).performClick()
        splash.binding!!.letsStart.performClick()

        val billing = follow(splash, BillingListActivity::class.java)
        // A cancelled result must neither finish the splash nor start anything.
        shadowOf(splash).receiveResult(billing, Activity.RESULT_CANCELED, null)
        assertFalse(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}

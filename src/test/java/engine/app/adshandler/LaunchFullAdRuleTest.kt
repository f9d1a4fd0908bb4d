/*
 * Checks which of six launcher openings request the launch full ad, using the AHandler log line
 * that names the launch number. Slave.launchRepeatCount, Slave.launchNonRepeatCounts and Slave.a
 * are static rules, so reset blanks all three after each test.
 */
package engine.app.adshandler

import android.os.Looper
import com.zennolix.vault.activity.SplashActivity
import engine.app.server.v2.LaunchNonRepeatCount
import engine.app.server.v2.Slave
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Which launches of the app ask for the launch full ad. */
@RunWith(RobolectricTestRunner::class)
class LaunchFullAdRuleTest {

    @After
    fun reset() {
        Slave.launchRepeatCount = ""
        Slave.launchNonRepeatCounts.clear()
        Slave.a = false
    }

    /** Opens the app from the launcher six times; returns the launches that asked for the ad. */
    private fun launchesAskingForTheAd(): List<Int> = (1..6).filter { launch ->
        ShadowLog.clear()
        // Each pass builds a fresh SplashActivity; the expected launch numbers 1 to 6 depend on
        // the launch count carrying over from one build to the next.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowLog.getLogsForTag("AHandler").any { it.msg == "NewEngine loadLaunchCacheFullAds launch $launch" }
    }

    @Test
    fun everyThirdLaunchAndEachListedLaunchAskForTheAd() {
        Slave.launchRepeatCount = "3"
        Slave.launchNonRepeatCounts.add(LaunchNonRepeatCount("2"))
        // With a repeat of 3 and launch 2 listed, launches 3 and 6 ask as multiples of three and
        // launch 2 asks because it is listed, so launches 1, 4 and 5 ask nothing.
        assertEquals(listOf(2, 3, 6), launchesAskingForTheAd())
    }

    @Test
    fun aPaidUserIsNeverAskedAnAd() {
        // A repeat of 1 would ask on every launch, so the empty result shows that Slave.a alone
        // holds the ad back.
        Slave.launchRepeatCount = "1"
        Slave.a = true
        assertEquals(emptyList<Int>(), launchesAskingForTheAd())
    }
}

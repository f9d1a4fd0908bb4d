/*
 * Checks, under Robolectric, how a screen's header banner walks the provider list held in the
 * static Slave.bannerHeaderProviders. Each test fills that list, opens the activity, drains the
 * main looper and reads the first child of its adsbanner container. Failures are read back from
 * the AHandler log tag, so the asserted order of labels is the order in which providers were
 * tried. The list and Slave.a are static, so reset clears both after every test to keep one test's
 * providers out of the next.
 */
package engine.app.adshandler

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.dorvitra.applock.R
import com.dorvitra.applock.activity.BreakingAlertSetting
import engine.app.server.v2.Slave
import engine.app.server.v4.AdsProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The header banner of a screen, over the remote provider list. */
@RunWith(RobolectricTestRunner::class)
class BannerWaterfallTest {

    @After
    fun reset() {
        Slave.bannerHeaderProviders.clear()
        Slave.a = false
    }

    private fun bannerOfScreen(): View {
        val screen = Robolectric.buildActivity(BreakingAlertSetting::class.java).setup().get()
        // Runs the work posted during setup, so callbacks queued by the banner load finish before
        // the banner's visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        return screen.findViewById<LinearLayout>(R.id.adsbanner).getChildAt(0)
    }

    @Test
    fun whenEveryProviderFailsTheBannerIsHidden() {
        Slave.bannerHeaderProviders.addAll(listOf(
            AdsProviders("Admob_Banner", "ca-app-pub-0000000000000000/0000000000"),
            AdsProviders("AppNext_Banner", "appnext-id"),
            AdsProviders("Admob_Mediation_Banner", "")))
        val banner = bannerOfScreen()
        assertEquals(View.GONE, banner.visibility)
        // each provider was asked in turn, and each failure moved on to the next
        assertEquals(listOf("1 ADS_ADMOB", "2 ADS_APPNEXT", "3 ADS_ADMOB"), failures())
    }

    /**
     * Keeps only banner-header failure lines and cuts each to the text between the prefix and "
     * msg": "NewEngine getNewBannerHeader onAdFailed 2 ADS_APPNEXT msg ..." becomes "2
     * ADS_APPNEXT".
     */
    private fun failures() = ShadowLog.getLogsForTag("AHandler").map { it.msg }
        .filter { it.startsWith("NewEngine getNewBannerHeader onAdFailed ") }
        .map { it.removePrefix("NewEngine getNewBannerHeader onAdFailed ").substringBefore(" msg") }

    @Test
    fun aPaidUserGetsNoBannerAtAll() {
        Slave.bannerHeaderProviders.add(AdsProviders("Admob_Banner", "ca-app-pub-0000000000000000/0000000000"))
        // With Slave.a set, the test expects no failure lines at all, so no provider may even be
        // tried; a hidden banner alone would not prove that.
        Slave.a = true
        val banner = bannerOfScreen()
        assertEquals(View.GONE, banner.visibility)
        assertEquals(emptyList<String>(), failures())
    }
}

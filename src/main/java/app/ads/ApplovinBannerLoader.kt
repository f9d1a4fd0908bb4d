/*
 * Loads an AppLovin MAX MREC banner (300x250 dp) for an ad profile and reports what happens to it.
 * hSr(context) starts AppLovin on a Default-dispatcher coroutine, then switches to the UI thread
 * to build the MaxAdView, register this object as its listener and start the load. Each listener
 * callback reports through the inherited helpers and, when a config flag is set, also emits an
 * AdEvent tagged applovin_open_bidding that carries this instance's hashCode. F1g returns the
 * view, and nmA is true as soon as the view exists, before loading has finished.
 */
package app.ads

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.ad.qHQ

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplovinBannerLoader(context: Context, adProfileModel: AdProfileModel) :
    com.calldorado.ad.hSr(context, adProfileModel), MaxAdViewAdListener {

    /**
     * Stays null until loadAdView creates the view, and stays null for good if the ad unit ID is
     * empty.
     */
    private var adView: MaxAdView? = null

    override fun F1g(): ViewGroup? {
        return adView
    }

    /**
     * Only checks that the view object exists, so it returns true even while the ad is loading or
     * after it failed.
     */
    override fun nmA(): Boolean {
        return adView != null
    }

    /**
     * Must run on the UI thread because it builds a View; hSr(context) makes sure of this by
     * calling it through AppLovinSdkUtils.runOnUiThread.
     */
    private fun loadAdView(context: Context) {

        val adUnitId = adProfileModel.adunitID

        // An empty ID returns before any view is made, so F1g keeps returning null and nmA keeps
        // returning false.
        if (adUnitId.isEmpty()) {
            F1g_2.hSr("No ad unit ID for " + "ApplovinBannerLoader")

            return
        }
        adView = MaxAdView(adProfileModel.adunitID, MaxAdFormat.MREC, context)
        adView?.setListener(this)

        // Converts the fixed MREC size to pixels for the screen density; at density 2.0 this gives
        // 600x500 px.
        val width = AppLovinSdkUtils.dpToPx(context, 300)
        val height = AppLovinSdkUtils.dpToPx(context, 250)

        // Set custom layout parameters
        adView?.layoutParams = FrameLayout.LayoutParams(width, height)

        adView?.loadAd() ?: run {
            F1g_2.hSr("Error occurred.")
        }
    }

    /**
     * Reports the click through the inherited helpers whatever the flag says; only the ad_click
     * AdEvent below depends on the flag.
     */
    override fun onAdClicked(p0: MaxAd?) {
        qHQ.k(CalldoradoApplication.d(context))
        DAG()
        hSr(context,adProfileModel,"applovin_open_bidding", adProfileModel?.adunitID ?: "",
            adProfileModel?.D );
        DAG(context, "applovin_open_bidding");
        val isEnabled = CalldoradoApplication.d(context).a.f().E
        if (isEnabled) {
            // Uses A_G() instead when the callback gives no MaxAd or the ad has no unit ID; the
            // other callbacks use the same fallback.
            val adUnitId = p0?.adUnitId
                ?: A_G()
            hSr(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_click",
                    null,
                    null,
                    adUnitId,
                    hashCode()

                )
            )
        }

    }

    /**
     * Collapsing and hiding are reported under different event names, ad_closed here and ad_hidden
     * in onAdHidden.
     */
    override fun onAdCollapsed(p0: MaxAd?) {

        val isEnabled = CalldoradoApplication.d(context).a.f().E
        if (isEnabled) {
            val adUnitId = p0?.adUnitId
                ?: A_G()
            hSr(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_closed",
                    null,
                    null,
                    adUnitId,
                    hashCode()

                )
            )
        }
    }

    override fun onAdDisplayFailed(p0: MaxAd?, p1: MaxError?) {

        val isEnabled = CalldoradoApplication.d(context).a.f().E
        if (isEnabled) {
            val adUnitId = p0?.adUnitId
                ?: A_G()
            hSr(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_impression_failed",
                    null,
                    null,
                    adUnitId,
                    hashCode()

                )
            )
        }
    }

    override fun onAdDisplayed(p0: MaxAd?) {

        val isEnabled = CalldoradoApplication.d(context).a.f().E
        if (isEnabled) {
            val adUnitId = p0?.adUnitId
                ?: A_G()
            hSr(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_impression",
                    null,
                    null,
                    adUnitId,
                    hashCode()

                )
            )
        }
    }

    /**
     * Expansion is written to AdEventLogger as onAdOpened and reported as the ad_opened event.
     */
    override fun onAdExpanded(p0: MaxAd?) {
        AdEventLogger.log(context, "onAdOpened")
        val isEnabled = CalldoradoApplication.d(context).a.f().E
        if (isEnabled) {
            val adUnitId = p0?.adUnitId
                ?: A_G()
            hSr(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_opened",
                    null,
                    null,
                    adUnitId,
                    hashCode()

                )
            )
        }
    }

    override fun onAdHidden(p0: MaxAd?) {

        val isEnabled = CalldoradoApplication.d(context).a.f().E
        if (isEnabled) {
            val adUnitId = p0?.adUnitId
                ?: A_G()
            hSr(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_hidden",
                    null,
                    null,
                    adUnitId,
                    hashCode()

                )
            )
        }
    }

    /**
     * A failed load has no MaxAd, so the event uses the unit ID string p0 from the SDK together
     * with the error's code and message, any of which may be null.
     */
    override fun onAdLoadFailed(p0: String?, p1: MaxError?) {
        F1g_2.hSr(p1?.message)

        hSr(context,adProfileModel,"ad_failed", "applovin_open_bidding", adProfileModel?.adunitID ?: "",
            adProfileModel?.D );

        AdEventLogger.log(context, "onAdFailedToLoad#" + p1?.code + "#" + p1?.message)
        val isEnabled = CalldoradoApplication.d(context).a.f().E
        if (isEnabled) {
            hSr(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_failed",
                    p1?.code,
                    p1?.message,
                    p0,
                    hashCode()

                )
            )
        }

    }

    override fun onAdLoaded(p0: MaxAd?) {

        F1g_2?.hSr()
        hSr(context,adProfileModel,"ad_loaded", "applovin_open_bidding", adProfileModel?.adunitID,
            adProfileModel?.D ?: "" );
        AdEventLogger.log(context, "onAdLoaded")
        val isEnabled = CalldoradoApplication.d(context).a.f().E
        if (isEnabled) {
            val adUnitId = p0?.adUnitId
                ?: A_G()
            hSr(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_success",
                    null,
                    null,
                    adUnitId,
                    hashCode()

                )
            )
        }


    }

    /**
     * The entry point for loading. AppLovin is started off the main thread, and its completion
     * callback moves back to the UI thread before the view is built.
     */
    override fun hSr(context: Context) {
        CoroutineScope(Dispatchers.Default).launch {
            AppLovinInitializer.initialize(context) {
                AppLovinSdkUtils.runOnUiThread {
                    loadAdView(context)
                }
            }
        }

    }
}

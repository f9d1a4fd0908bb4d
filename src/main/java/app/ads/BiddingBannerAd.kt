/*
 * Serves one Google Mobile Ads banner to the ad framework it extends. A request either ends at
 * once with a forced no-fill or builds an AdView, chooses its unit id, attaches a listener and
 * starts loading. After that the view is handed out, reported as present and finally destroyed.
 */
package app.ads

import android.content.Context
import android.view.ViewGroup

import com.calldorado.CalldoradoApplication
import com.calldorado.ad.data_models.AdProfileModel
import com.google.android.gms.ads.AdView

class BiddingBannerAd(context: Context, adProfileModel: AdProfileModel): com.calldorado.ad.hSr(context, adProfileModel){
    private var adView: AdView? = null

    override fun F1g(): ViewGroup? {
        return adView
    }

    companion object {}

    override fun hSr(context: Context?) {
        Logger.debug("BiddingBannerAdLoader", "requestAd: Started")
        // With RI9.w false, no new AdView is built, so nmA stays false unless an earlier request
        // created one.
        if (!RI9.w) {
            F1g_2.hSr("Force no fill")
            return
        }
        loadBannerAd()
        if (CalldoradoApplication.d(context).a.f().E) {
            hSr(
                AdEvent(
                    "dfp_open_bidding",
                    "ad_requested",
                    null,
                    null,
                    RI9.o,
                    RI9.hashCode()
                )
            )
        }
    }

    override fun nmA(): Boolean {
        return adView != null
    }

    fun loadBannerAd() {
        Logger.debug("BiddingBannerAdLoader", "load: Start loading")
        val adView = AdView(vIY)
        adView.adUnitId =
            if (RI9.j(adView.context)) "ca-app-pub-3940256099942544/6300978111" else RI9.o
        adView.adListener = BiddingBannerAdListener(adView.context, this)
        Logger.debug("BiddingBannerAdLoader", "LOAD NOW")
        adView.loadAd(AdRequestFactory.create(adView.context, RI9))
        // The view is stored after loadAd is called, so nmA is true as soon as loading has
        // started, whatever the outcome of the load.
        this.adView = adView
    }

    override fun hSr() {
        // Only the view is destroyed; the reference is kept, so nmA still returns true afterwards.
        adView?.destroy()
    }
}

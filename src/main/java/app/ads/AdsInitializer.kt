/*
 * Starts the Google Mobile Ads and Facebook Audience Network SDKs and logs what each reports back.
 * initAdsAsync runs both starts one after the other on a background coroutine, and each SDK's
 * result arrives later through its own listener, which only logs it.
 */
package app.ads

import android.content.Context
import android.util.Log
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AdsInitializer {

    private fun initMobileAds(context: Context) {
        MobileAds.initialize(context) { status: InitializationStatus ->
            logGoogleStatus(status)
        }
    }

    @JvmStatic
    fun initGoogleAds(context: Context) {
        initMobileAds(context)
    }

    @JvmStatic
    fun initAdsAsync(context: Context) {
        // A new scope is made per call and tied to no lifecycle; Facebook setup begins once
        // MobileAds.initialize returns, not when its status callback fires.
        CoroutineScope(Dispatchers.Default).launch {
            initGoogleAds(context)
            initFacebook(context)
        }
    }

    private fun initFacebookNetwork(context: Context) {
        // Skipped once the network reports itself initialized, so repeated calls do not start it
        // again.
        if (!AudienceNetworkAds.isInitialized(context)) {
            val settings = AudienceNetworkAds.buildInitSettings(context).withInitListener { result ->
                logFacebookResult(result)
            }
            settings.initialize()
        }
    }

    @JvmStatic
    fun initFacebook(context: Context) {
        initFacebookNetwork(context)
    }

    private fun logGoogleStatus(status: InitializationStatus) {
        Log.d("initGoogle", "initGoogle: status = $status")
    }

    private fun logFacebookResult(result: AudienceNetworkAds.InitResult) {
        Logger.log("initFacebook", "initializeAds: Facebook initialized. result = $result")
    }

    @JvmStatic
    fun reportFacebookResult(result: AudienceNetworkAds.InitResult) {
        logFacebookResult(result)
    }
}

/*
 * Sets up the AppLovin SDK with MAX mediation and fixed privacy flags, then runs an optional
 * caller callback. A few Calldorado configuration calls always run first; only when the SDK is not
 * yet initialized are settings applied and the SDK started on the main thread, with
 * configureAppLovin run from its completion callback.
 */
package app.ads

import android.content.Context
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.calldorado.CalldoradoApplication
import com.facebook.ads.AdSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AppLovinInitializer {
    @JvmStatic
    fun initialize(mContext: Context, onInitComplete: (() -> Unit)?) {
        val cdo = CalldoradoApplication.d(mContext)
        val configs = cdo.a
        configs.i().c()
        configs.f()

        // Already initialized means the callback runs at once on the calling thread; otherwise it
        // runs later on an IO thread, so callers cannot rely on a thread.
        if (!AppLovinSdk.getInstance(mContext).isInitialized) {
            CoroutineScope(Dispatchers.Main).launch {
                AppLovinSdk.getInstance(mContext).setMediationProvider("max")
                // Do-not-sell is the inverse of the F flag read from the Calldorado configuration.
                AppLovinPrivacySettings.setDoNotSell(
                    !CalldoradoApplication.d(mContext).a.d().F,
                    mContext
                )
                AppLovinPrivacySettings.setHasUserConsent(true, mContext)
                AppLovinPrivacySettings.setIsAgeRestrictedUser(false, mContext)
                // An empty array sets no data processing options.
                // (Audience Network 5.8.0, the served version, has no such setter; later ones do.)
                AdSettings::class.java.methods.firstOrNull { it.name == "setDataProcessingOptions" && it.parameterTypes.size == 1 }
                    ?.invoke(null, arrayOf<String>())

                AppLovinSdk.initializeSdk(mContext) { configuration ->
                    configureAppLovin(mContext, onInitComplete, configuration)
                }
            }
        } else {
            onInitComplete?.invoke()
        }
    }

    private fun configureAppLovin(
        context: Context,
        onInitComplete: (() -> Unit)?,
        configuration: AppLovinSdkConfiguration
    ) {
        val settings = AppLovinSdk.getInstance(context).settings
        // Turns off automatic retry for the MREC format before the callback is released.
        settings.setExtraParameter("disable_auto_retry_ad_formats", MaxAdFormat.MREC.label)
        CoroutineScope(Dispatchers.IO).launch {
            onInitComplete?.invoke()
        }
    }
}

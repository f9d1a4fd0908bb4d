/*
 * Loads one AppLovin MAX native ad and shows it inside a FrameLayout that the AdLoader framework
 * asks for through getAdContainer. startAdRequest waits for AppLovinInitializer.initialize to call
 * back, then loadAd checks the ad unit ID and fill flag before it creates a MaxNativeAdLoader
 * wired to the nested NativeAdListener. On load, the listener picks a layout from the media aspect
 * ratio through buildAdViewForRatio and renders the ad into it. It then swaps that view into the
 * container, stores the MaxAd and reports success, while clicks and failures go to tracking and
 * adCallback. The listener reads and writes the outer instance's loader, ad and container through
 * its owner reference, so loadAd must assign the loader before any callback uses it.
 */
package app.ads

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdClickRecorder
import com.calldorado.ad.AdLoader
import com.calldorado.ad.AdLoaderBase
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.android.R
import com.calldorado.configs.PrefsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplovinNativeAd(
    context: Context,
    adProfileModel: AdProfileModel
) : AdLoader(context, adProfileModel) {

    /**
     * Assigned only in loadAd, and each request overwrites it with a new loader. Reading it
     * earlier throws UninitializedPropertyAccessException; the listener reads it only in load
     * callbacks, which this loader triggers.
     */
    private lateinit var nativeAdLoader: MaxNativeAdLoader
    /**
     * Holds the rendered ad view, and isAdShown reads its child count.
     */
    private var container: FrameLayout = FrameLayout(context)
    /**
     * The last loaded MaxAd. The next successful load destroys it through the loader before
     * storing its replacement.
     */
    private var ad: MaxAd? = null

    /**
     * Created once per instance and reused by every loader that loadAd creates.
     */
    private val adListener = NativeAdListener(this, context, adProfileModel)

    override fun getAdContainer(): ViewGroup? {
        return container
    }

    override fun isAdShown(): Boolean {
        // onNativeAdLoaded clears the container before adding a view, so this file leaves it with
        // zero or one child, and this check turns true once a load succeeds.
        return container.childCount > 0
    }

    override fun startAdRequest(context: Context) {
        // The scope is not stored, so the launched request cannot be cancelled from this class.
        CoroutineScope(Dispatchers.Default).launch {
            AppLovinInitializer.initialize(context) {
                DebugLog.log(AdLoaderBase.TAG, "requestAd: requesting ad")
                loadAd(context)
            }
        }
    }

    private fun loadAd(context: Context) {
        // An empty ad unit ID fails at once, without creating a loader.
        if (adProfileModel.adunitID.isEmpty()) {
            adCallback.onAdFailed("No ad unit ID for ApplovinNativeLoader")
            return
        } else if (adProfileModel != null && adProfileModel.fillAllowed) {
            nativeAdLoader = MaxNativeAdLoader(adProfileModel.adunitID, context)
            nativeAdLoader.setNativeAdListener(adListener)
            nativeAdLoader.loadAd()
        } else {
            adCallback.onAdFailed("Force no fill")
            return
        }

    }

    class NativeAdListener(
        private val owner: ApplovinNativeAd,
        private val context: Context,
        private val adProfileModel: AdProfileModel
    ) : MaxNativeAdListener() {

        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, maxAd: MaxAd?) {
            // Clean up any pre-existing native ad.
            if (owner.ad != null) {
                // The old ad is destroyed through the current loader, which may be a newer loader
                // than the one that loaded it.
                owner.nativeAdLoader.destroy(owner.ad)
            }

            var adViewToInflate = nativeAdView
            // If maxAd or its native ad is null, the custom layout is skipped and the SDK-supplied
            // view, possibly null, is used as is.
            val nativeAd = maxAd?.getNativeAd()
            if (nativeAd != null) {
                var aspectRatio = nativeAd.mediaContentAspectRatio
                DebugLog.log(AdLoaderBase.TAG, "onNativeAdLoaded: media content aspect ratio = $aspectRatio")

                // When the SDK reports no ratio, it is computed as main image width over height.
                // If there is no image or drawable, the exception is swallowed and the ratio stays
                // NaN or 0, which selects the default layout. A zero height gives Infinity or NaN
                // rather than an exception.
                if (aspectRatio.isNaN() || (aspectRatio == 0.0f)) {
                    try {
                        aspectRatio =
                            nativeAd.mainImage.drawable.intrinsicWidth.toFloat() / nativeAd.mainImage.drawable.intrinsicHeight.toFloat()
                        DebugLog.log(AdLoaderBase.TAG, "onNativeAdLoaded: aspect ratio is nan or 0f, intrinsic height = " + nativeAd.mainImage.drawable.intrinsicHeight)
                        DebugLog.log(AdLoaderBase.TAG, "onNativeAdLoaded: aspect ratio is nan or 0f, intrinsic width = " + nativeAd.mainImage.drawable.intrinsicWidth)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Both branches call the same builder, and 0f makes it fall to the default layout.
                // Example: a 300x0 image gives Infinity, which buildAdViewForRatio clamps to
                // Int.MAX_VALUE / 1000 = 2147483.647, which also picks the default 1.91 template.
                adViewToInflate = if (!aspectRatio.isNaN() && aspectRatio != 0.0f) {
                    owner.buildAdViewForRatio(
                        aspectRatio
                    )
                } else {
                    owner.buildAdViewForRatio(
                        (0f)
                    )
                }

                // Binds the loaded ad's assets into the views named by the layout's binder.
                owner.nativeAdLoader.render(adViewToInflate, maxAd)
            }


            // The privacy icon exists only if the chosen layout has that ID. Tapping it opens the
            // AppLovin site.
            if (adViewToInflate != null) {
                val privacyIcon: TextView? =
                    adViewToInflate.findViewById(R.id.native_ad_privacy_information_icon_image)
                privacyIcon?.setOnClickListener { view -> onPrivacyClick(context, view) }
            }

            // A missing placement is sent as an empty string.
            owner.trackEvent(
                context,
                adProfileModel,
                "ad_loaded",
                "applovin_open_bidding",
                adProfileModel.adunitID,
                adProfileModel.placement ?: ""
            )

            AdEventLogger.log(context, "onAdLoaded")

            // Stored only after rendering, so the next load can destroy it. The network name is
            // also saved to preferences.
            owner.ad = maxAd
            val config = CalldoradoApplication.getInstance(context).configs.adConfig()
            config.adNetwork = owner.ad?.networkName
            PrefsStore.save("adNetwork", config.adNetwork, true, config.preferences)


            // Clearing first keeps the container to a single ad view.
            owner.container.removeAllViews()
            owner.container.setBackgroundColor(Color.WHITE)
            owner.container.addView(adViewToInflate)
            // Called after the view is added, so isAdShown already returns true when the callback
            // runs.
            owner.adCallback.onAdLoaded()

            if (CalldoradoApplication.getInstance(context).configs.adConfig().adEventsEnabled) {
                val adEvent =
                    AdEvent("applovin_open_bidding", "ad_success",
                                    null, null,
                                    owner.eventView(),
                                    hashCode())
                owner.sendAdEvent(adEvent)
            }
        }

        override fun onNativeAdClicked(maxAd: MaxAd?) {
            super.onNativeAdClicked(maxAd)
            AdClickRecorder.record(CalldoradoApplication.getInstance(context))
            // The click is recorded before the click is tracked and the outer loader is notified.
            owner.resetAd()
            owner.trackClick(
                context, adProfileModel,
                "applovin_open_bidding",
                adProfileModel.adunitID ?: "",
                adProfileModel.placement
            )
            owner.notifyAdClicked(context, "applovin_open_bidding")

            if (CalldoradoApplication.getInstance(context).configs.adConfig().adEventsEnabled) {
                val adEvent =
                    AdEvent("applovin_open_bidding", "ad_click",
                                    null, null,
                                    owner.eventView(),
                                    hashCode())
                owner.sendAdEvent(adEvent)
            }
        }

        override fun onNativeAdLoadFailed(s: String?, maxError: MaxError?) {
            super.onNativeAdLoadFailed(s, maxError)
            owner.trackEvent(
                context, adProfileModel,
                "ad_failed",
                "applovin_open_bidding",
                adProfileModel.adunitID ?: "",
                adProfileModel.placement
            )

            // A null error is reported as "Unknown". The log line below prints "null" for a
            // missing code or message.
            owner.adCallback.onAdFailed(
                maxError?.message ?: "Unknown"
            )
            AdEventLogger.log(context, "onAdFailedToLoad#${maxError?.code}#${maxError?.message}")

            if (CalldoradoApplication.getInstance(context).configs.adConfig().adEventsEnabled) {
                val adEvent =
                    AdEvent(
                        "applovin_open_bidding",
                        "ad_failed",
                        maxError?.code,
                        maxError?.message,
                        owner.eventView(), hashCode()
                    )
                owner.sendAdEvent(adEvent)
            }
        }

        companion object {

            /**
             * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the browser. Any failure,
             * such as no app to handle the link, is printed and ignored.
             */
            private fun openApplovinSite(context: Context, view: View) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.applovin.com"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            internal fun onPrivacyClick(context: Context, view: View) {
                openApplovinSite(context, view)
            }
        }
    }

    /**
     * Rounds the ratio to three decimals and picks a layout by range. Example: 1.33333 becomes
     * 1333.33, which rounds to 1333, giving 1.333 and template 1_3.
     */
    private fun buildAdViewForRatio(mediaContentAspectRatio: Float): MaxNativeAdView {

        val roundedRatio = try {
            // Multiplying a Float by a Double literal gives a Double, so the rounding below works
            // in Double.
            val d = mediaContentAspectRatio * 1000.0
            // A NaN input is caught below and becomes 0.0, which selects the default template.
            if (d.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
            // The value is clamped to the Int range before rounding, so toInt() cannot wrap.
            // Math.round returns a Long here.
            Math.round(
                if (d > java.lang.Integer.MAX_VALUE) {
                    java.lang.Integer.MAX_VALUE.toDouble()
                } else if (d < java.lang.Integer.MIN_VALUE) {
                    java.lang.Integer.MIN_VALUE.toDouble()
                } else {
                    d
                }
            ).toInt() / 1000.0
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }

        DebugLog.log(AdLoaderBase.TAG, "getDynamicAdViewFromRation: rounded ratio = $roundedRatio")

        val nativeAdLayout: Int

        // The ranges cover every three-decimal value from 0.001 to 1.4 with no gaps (1.2 maps to
        // template 1, 1.201 to template 1_3). Zero, negatives and anything above 1.4 use the 1.91
        // layout.
        if (roundedRatio in 1.201..1.4) {
            nativeAdLayout = R.layout.cdo_applovin_native_template_1_3
            DebugLog.log(AdLoaderBase.TAG, "getDynamicAdViewFromRation: template 1.3")
        } else if (roundedRatio in 0.7..1.2) {
            nativeAdLayout = R.layout.cdo_applovin_native_template_1
            DebugLog.log(AdLoaderBase.TAG, "getDynamicAdViewFromRation: template 1")
        } else if (roundedRatio in 0.001..0.699) {
            nativeAdLayout = R.layout.cdo_applovin_native_template_0_5
            DebugLog.log(AdLoaderBase.TAG, "getDynamicAdViewFromRation: template 0.5")
        } else {
            nativeAdLayout = R.layout.cdo_applovin_native_custom_ad_view_1_91
            DebugLog.log(AdLoaderBase.TAG, "getDynamicAdViewFromRation: template default, 1.91")
        }

        // Create a native ad view

        val nativeAdViewBinder: MaxNativeAdViewBinder =
            MaxNativeAdViewBinder.Builder(nativeAdLayout)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.cta_button)
                .build()

        // Inflates the chosen layout and maps its child IDs to the ad's title, body, icon, media
        // and call-to-action slots.
        val mNativeAdView = MaxNativeAdView(nativeAdViewBinder, context)
        val mediaView = mNativeAdView.findViewById<LinearLayout>(R.id.media_view_container)
        val layoutParams = mediaView.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            val localLayoutParams = layoutParams
            // Sets the media container's ratio to the rounded value, such as "1.333", so its shape
            // follows the ad's media.
            localLayoutParams.dimensionRatio = roundedRatio.toString()
        }
        // Assigning the params back makes the view apply the changed ratio on its next layout.
        mediaView.layoutParams = layoutParams as? ConstraintLayout.LayoutParams
        return mNativeAdView

    }

    companion object

}

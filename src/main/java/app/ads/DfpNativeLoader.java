/*
 * Loads a Google Ad Manager native ad for one ad profile and turns the SDK's callbacks into the
 * base loader's callback, tracking logs, optional event logs and in-app broadcasts. createAdLoader
 * must run before requestAd: it builds the AdLoader with the ad unit, a native-ad listener and an
 * AdListener, and requestAd then builds a request and starts the load. A loaded ad passes through
 * handleNativeAd into bindNativeAd, which stores the bound view that isAdLoaded checks, while a
 * failed load passes through handleErrorCode. The callbacks share the failed flag, so a failure is
 * reported once per built loader, and the adClosed flag, which mutes repeat open, close and click
 * reports after a close.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.AdClickTracker;
import com.calldorado.ad.data_models.AdProfileModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads DFP native ads and reports their events.
 */
public class DfpNativeLoader extends BaseAdLoader {

    /**
     * Log tag for the Logger, DebugLog and ExceptionLog calls in this class.
     */
    private final String tag = "Or5";

    /**
     * Zone taken from the profile, kept so handleNativeAd can build the native view for it.
     */
    private String zone;
    /**
     * Built by createAdLoader; while it is null, requestAd reports a failure instead of loading.
     */
    private AdLoader adLoader;
    /**
     * Assigned only in bindNativeAd; a non-null value is what isAdLoaded reports as loaded.
     */
    private NativeAdView nativeAdView;
    /**
     * Set by the first onAdClosed; while true, onAdOpened, onAdClosed and the reporting part of
     * onAdClicked do nothing, and onAdImpression clears it for the next showing.
     */
    private boolean adClosed = false;

    public DfpNativeLoader(Context context, AdProfileModel adProfile) {
        super(context, adProfile, "dfpnative");
        Logger.debug(tag, "dfp native constructor");

        this.zone = adProfile.zone;
        // Provider label used in the AdEvents logged by the AdListener callbacks, while requestAd
        // logs under the "dfpnative" label.
        this.provider = "DFP";
    }

    @Override
    public void requestAd(final Context context) {
        Logger.debug(tag, "requestFromBase");
        // The factory's builder is cast to the Ad Manager builder type, so the factory must return
        // an AdManagerAdRequest.Builder for this profile or the cast throws before the try block
        // below.
        AdManagerAdRequest adRequest = ((AdManagerAdRequest.Builder) AdRequestFactory.createBuilder(context, profile, 1)).build();

        // A device that the request marks as a test device is refused with "Test device" unless
        // the profile itself is a test ad, so a non-test profile is never loaded on a test device.
        if (adRequest != null && adRequest.isTestDevice(context) && !profile.isTestAd(context)) {
            if (callback != null) {
                callback.onFailure("Test device");
            }
        } else if (adLoader == null || adRequest == null) {
            if (callback != null) {
                callback.onFailure(null);
            }
        } else {
            try {
                if (CalldoradoApplication.getInstance(context).config.getClientConfig().eventLoggingEnabled) {
                    logEvent(new AdEvent("dfpnative", "ad_requested", null, null, profile.adUnitId, hashCode()));
                }

                // The result arrives later through the listeners set in createAdLoader, not as a
                // return value of this call.
                adLoader.loadAd(adRequest);
            } catch (Exception e) {
                // Any exception from the event logging or from starting the load is reported as a
                // failure with a null reason.
                e.printStackTrace();
                if (callback != null) {
                    callback.onFailure(null);
                }
            }
        }
    }

    @Override
    public void createAdLoader() {
        String zoneId;
        // Test profiles use a fixed example ad unit path instead of the profile's own unit.
        if (profile.isTestAd(context)) {
            zoneId = "/6499/example/native";
        } else {
            zoneId = profile.adUnitId;
        }
        // Clears the once-only failure guard so each newly built loader can report one failure.
        failed = false;
        DebugLog.log("AdUnitToUse= ", zoneId, tag);
        try {

            adLoader = new AdLoader.Builder(context, zoneId)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                            // The ad goes to handleNativeAd, which binds it and reports success to
                            // the callback.
                            handleNativeAd(nativeAd);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdImpression() {

                            Logger.debug(tag, "onAdImpression  " + Thread.currentThread());
                            broadcastAdEvent("onAdImpression");

                            logAdEvent(context, profile, "ad_impression","dfpnative", profile == null ? "" : profile.adUnitId, profile.trackingInfo);

                            // A new impression starts a new showing, so the open, close and click
                            // reports are enabled again.
                            adClosed = false;

                            // The event logging switch is read on each callback, so a config
                            // change applies from the next event on.
                            if (CalldoradoApplication.getInstance(context).config.getClientConfig().eventLoggingEnabled) {
                                AdEvent event = new AdEvent(provider, "ad_impression", null, null, profile.adUnitId, this.hashCode());
                                logEvent(event);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError errorCode) {

                            Logger.debug(tag, "onAdFailedToLoad()    errorCode = " + errorCode.getMessage());
                            // Maps the numeric code to a label and reports the failure; the raw
                            // code and message are still logged below.
                            handleErrorCode(errorCode.getCode());

                            if (CalldoradoApplication.getInstance(context).config.getClientConfig().eventLoggingEnabled) {
                                AdEvent event = new AdEvent(provider, "ad_failed", errorCode.getCode(), errorCode.getMessage(), profile.adUnitId, this.hashCode());
                                logEvent(event);
                            }
                        }

                        @Override
                        public void onAdOpened() {
                            // An open that arrives after the ad was closed is ignored.
                            if (!adClosed) {

                                TrackingLog.log(context, "DFPLoader", "onAdOpened()", "clicked on ad");
                                Logger.debug(tag, "onAdOpened  " + Thread.currentThread());
                                broadcastAdEvent("onAdOpened");

                                if (CalldoradoApplication.getInstance(context).config.getClientConfig().eventLoggingEnabled) {
                                    AdEvent event = new AdEvent(provider, "ad_opened", null, null, profile.adUnitId, this.hashCode());
                                    logEvent(event);
                                }
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            if(!adClosed) {

                                Logger.debug(tag, "onAdClosed  " + Thread.currentThread());

                                logAdEvent(context, profile, "ad_closed", "dfpnative", profile == null ? "" : profile.adUnitId, profile.trackingInfo);

                                broadcastAdEvent("onAdClosed");
                                if (CalldoradoApplication.getInstance(context).config.getClientConfig().eventLoggingEnabled) {
                                    AdEvent event = new AdEvent(provider, "ad_closed", null, null, profile.adUnitId, this.hashCode());
                                    logEvent(event);
                                }
                            }
                            // Set after the check, so only the first close of a showing is
                            // reported; later closes see true and skip.
                            adClosed = true;
                        }

                        @Override
                        public void onAdClicked() {

                            // Click tracking and reloadAd run on every click, even after a close;
                            // only the reports below depend on adClosed.
                            AdClickTracker.trackClick(CalldoradoApplication.getInstance(context));
                            reloadAd();

                            if(!adClosed){
                                Logger.debug(tag, "onAdClicked  " + Thread.currentThread());

                                logAdClick(context, profile, "dfpnative", profile == null ? "" : profile.adUnitId, profile.trackingInfo);

                                onAdFinished(context, "DFP");

                                broadcastAdEvent("onAdClicked");

                                if (CalldoradoApplication.getInstance(context).config.getClientConfig().eventLoggingEnabled) {
                                    AdEvent event = new AdEvent(provider, "ad_click", null, null, profile.adUnitId, this.hashCode());
                                    logEvent(event);
                                }
                            }
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionLog.log(e, new StringBuilder().append("adFailed "), tag);
            if (callback != null) {
                // failed was cleared at the start of this method, so the first build exception
                // reaches the callback with its message.
                if (!failed) {
                    logAdEvent(context, profile, "ad_failed","dfpnative", profile == null ? "" : profile.adUnitId, profile.trackingInfo);
                    callback.onFailure(e.getMessage());
                    failed = true;
                }

            }
            // The event log entry is written even when there is no callback.
            if (CalldoradoApplication.getInstance(context).config.getClientConfig().eventLoggingEnabled) {
                AdEvent event = new AdEvent("dfpnative", "ad_failed", null, null, profile.adUnitId, this.hashCode());
                logEvent(event);

            }
        }
    }

    @Override
    public boolean isAdLoaded() {
        return nativeAdView != null;
    }

    private void handleNativeAd(NativeAd nativeAd) {
        Logger.debug(tag, "onUnifiedNativeAdLoaded()  " + Thread.currentThread());
        // Builds the view for the zone kept from the profile; NativeAdViewBuilder serves as the
        // NativeAdBinder here.
        NativeAdViewBuilder builder = new NativeAdViewBuilder(context, zone);
        bindNativeAd(builder, nativeAd);

    }

    private void bindNativeAd(NativeAdBinder binder, NativeAd nativeAd) {
        // prepare runs before bind, and the view is read only after both steps.
        binder.prepare();
        binder.bind(nativeAd);
        nativeAdView = binder.getAdView();
        // The view is handed to the base loader through setAdView before success is reported.
        setAdView(nativeAdView);
        TrackingLog.log(context, "DFPNativeLoader", "onAdLoaded()", "ad succes");
        logAdEvent(context, profile, "ad_loaded","dfpnative", profile == null ? "" : profile.adUnitId, profile.trackingInfo);

        broadcastAdEvent("onAdLoaded");
        // loaded is set before onSuccess, so a caller checking state inside the callback sees the
        // ad as loaded.
        loaded = true;
        callback.onSuccess();
    }

    private void handleErrorCode(int errorCode) {
        String errorMessage = null;
        // Example: AdRequest.ERROR_CODE_NO_FILL (3) becomes "ERROR_CODE_NO_FILL" and the broadcast
        // below reads "onAdFailedToLoad#3#ERROR_CODE_NO_FILL"; a code not listed here falls to
        // "DFP Error".
        switch (errorCode) {
            case AdRequest.ERROR_CODE_NO_FILL:
                errorMessage = "ERROR_CODE_NO_FILL";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorMessage = "ERROR_CODE_NETWORK_ERROR";
                break;
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorMessage = "ERROR_CODE_INTERNAL_ERROR";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorMessage = "ERROR_CODE_INVALID_REQUEST";
                break;
            case 99:
                errorMessage = "ERROR_CODE_FORCED_NO_FILL";
                break;
            default:
                errorMessage = "DFP Error";
                break;
        }
        // The aftercall is skipped for "DFP" only when there is a trigger (a network error or the
        // profile's showNetworkDebug) and network debugging is also turned on in the debug config.
        if ("ERROR_CODE_NETWORK_ERROR".equals(errorMessage) || profile.showNetworkDebug) {
            if (CalldoradoApplication.getInstance(context).config.getDebugConfig().isNetworkDebugEnabled()) {
                Logger.warn(tag, "Showing debug activity network tab, skipping aftercall!!!");
                skipAfterCall(context, "DFP");
            }
        }

        TrackingLog.log(context, "DFPLoader", "onAdFailedToLoad()", "Ad errorcode=" + errorMessage);
        Logger.error(tag, "onAdFailed errorCode = " + errorMessage);
        // The guard keeps repeated failures of the same built loader from reaching the callback
        // twice, while the broadcast below still goes out for each one.
        if(!failed){
            logAdEvent(context, profile, "ad_failed","dfpnative", profile == null ? "" : profile.adUnitId, profile.trackingInfo);
            callback.onFailure(errorMessage);
            failed = true;
        }
        broadcastAdEvent("onAdFailedToLoad#" + errorCode + "#" + errorMessage);


    }

    private void broadcastAdEvent(String eventName) {
        Intent intent = new Intent();
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(context.getPackageName());
        intent.setAction("com.sdk.event.ad");
        // Receivers read the event name from the "adEvent" extra under the "com.sdk.event.ad"
        // action.
        intent.putExtra("adEvent", eventName);
        context.sendBroadcast(intent);

    }
}

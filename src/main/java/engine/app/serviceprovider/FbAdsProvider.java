/*
 * Loads Audience Network banners and native ads for a caller-supplied id and passes a ready view
 * to the AppAdsListener. Both banner methods fix a size and share one private loader. The native
 * method renders the loaded ad with the SDK's NativeAdView template. On an SDK error the ad object
 * is destroyed before the ADS_FACEBOOK failure is reported, and the shared instance keeps no state
 * between calls.
 */
package engine.app.serviceprovider;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;

/**
 * Audience Network banners and native ads.
 */
public class FbAdsProvider {
    private static FbAdsProvider instance;

    private FbAdsProvider() {
    }

    public static synchronized FbAdsProvider getInstance() {
        if (instance == null) {
            instance = new FbAdsProvider();
        }
        return instance;
    }

    public void loadBanner(Context context, String adId, AppAdsListener listener) {
        // The standard 50-high strip. loadRectangleBanner differs only in passing the 250-high
        // rectangle size.
        loadBanner(context, adId, AdSize.BANNER_HEIGHT_50, listener);
    }

    public void loadRectangleBanner(Context context, String adId, AppAdsListener listener) {
        loadBanner(context, adId, AdSize.RECTANGLE_HEIGHT_250, listener);
    }

    private void loadBanner(Context context, String adId, AdSize size, AppAdsListener listener) {
        // A null or empty id is reported synchronously and no AdView is created.
        if (adId == null || adId.isEmpty()) {
            listener.onAdFailed(AdsEnum.ADS_FACEBOOK, "Banner Id null");
            return;
        }
        try {
            // A new AdView is created per call. After onAdLoaded the caller holds the only
            // reference to it.
            AdView adView = new AdView(context, adId, size);
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // The failed view is destroyed before the failure is reported, so it is never
                    // handed to the caller.
                    adView.destroy();
                    listener.onAdFailed(AdsEnum.ADS_FACEBOOK, adError == null ? null : adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    listener.onAdLoaded(adView);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            }).build());
        } catch (Throwable e) {
            listener.onAdFailed(AdsEnum.ADS_FACEBOOK, e.getMessage());
        }
    }

    /**
     * The argument order differs from loadBanner: the id comes first, then the activity.
     */
    public void loadNativeMedium(String adId, Activity activity, AppAdsListener listener) {
        if (adId == null || adId.isEmpty()) {
            listener.onAdFailed(AdsEnum.ADS_FACEBOOK, "Native Id null");
            return;
        }
        try {
            NativeAd nativeAd = new NativeAd(activity, adId);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Same order as for banners: the failed NativeAd is destroyed, then the
                    // failure is reported.
                    nativeAd.destroy();
                    listener.onAdFailed(AdsEnum.ADS_FACEBOOK, adError == null ? null : adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // render builds the SDK's layout from the loaded ad, and that layout is the
                    // view the caller receives.
                    listener.onAdLoaded(NativeAdView.render(activity, nativeAd));
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            }).build());
        } catch (Throwable e) {
            // Throwable also covers SDK errors that are not Exceptions, reporting them as
            // ADS_FACEBOOK failures.
            listener.onAdFailed(AdsEnum.ADS_FACEBOOK, e.getMessage());
        }
    }
}

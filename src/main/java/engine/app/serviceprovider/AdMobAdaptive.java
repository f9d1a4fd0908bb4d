/*
 * A lazily built singleton that makes sure the AdMob SDK is started, then builds AdView banners in
 * three sizes through one private loader. It reports the filled view, or a failure, to the
 * caller's AppAdsListener through AdMobAdsMediationListener.
 */
package engine.app.serviceprovider;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;

/**
 * AdMob banners: anchored adaptive, large and rectangle.
 */
public class AdMobAdaptive {
    private static AdMobAdaptive instance;

    /**
     * Only the first caller's context reaches AdMobMediation; later getInstance calls reuse the
     * instance.
     */
    private AdMobAdaptive(Context context) {
        AdMobMediation.getInstance(context);
    }

    public static synchronized AdMobAdaptive getInstance(Context context) {
        if (instance == null) {
            instance = new AdMobAdaptive(context);
        }
        return instance;
    }

    public void loadAdaptiveBanner(Context context, String adId, AppAdsListener listener, int width) {
        // width is in dp; the returned size keeps that width and picks a height suited to the
        // current orientation.
        loadBanner(context, adId, listener, AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width));
    }

    public void loadLargeBanner(Context context, String adId, AppAdsListener listener) {
        loadBanner(context, adId, listener, AdSize.LARGE_BANNER);
    }

    public void loadRectangleBanner(Context context, String adId, AppAdsListener listener) {
        loadBanner(context, adId, listener, AdSize.MEDIUM_RECTANGLE);
    }

    private void loadBanner(Context context, String adId, AppAdsListener listener, AdSize size) {
        // A null or empty id fails at once, with no view built, so a waterfall can move on.
        if (adId == null || adId.isEmpty()) {
            listener.onAdFailed(AdsEnum.ADS_ADMOB, "Banner Id null");
            return;
        }
        try {
            AdView adView = new AdView(context);
            adView.setAdUnitId(adId);
            adView.setAdSize(size);
            adView.setAdListener(new AdMobAdsMediationListener(adView, listener));
            adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            listener.onAdFailed(AdsEnum.ADS_ADMOB, e.getMessage());
        }
    }
}

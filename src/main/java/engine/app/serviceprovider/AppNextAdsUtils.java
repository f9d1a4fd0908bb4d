package engine.app.serviceprovider;

import android.content.Context;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;

/**
 * AppNext banners. The AppNext SDK is not part of this build, so every request reports
 * "no fill" and the waterfall moves on.
 */
public class AppNextAdsUtils {
    private static AppNextAdsUtils instance;

    private AppNextAdsUtils() {
    }

    public static synchronized AppNextAdsUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AppNextAdsUtils();
        }
        return instance;
    }

    public void loadBanner(Context context, String adId, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_APPNEXT, adId == null || adId.isEmpty() ? "Banner Id null" : "No fill");
    }
}

package engine.app.serviceprovider;

import android.app.Activity;

/**
 * StartApp provider. Its SDK is not part of this build; the waterfall only records the id and
 * moves on.
 */
public class StartupAdsProvider {
    private static StartupAdsProvider instance;
    public String adId;

    private StartupAdsProvider() {
    }

    public static synchronized StartupAdsProvider getInstance(Activity activity, String adId) {
        if (instance == null) {
            instance = new StartupAdsProvider();
        }
        instance.adId = adId;
        return instance;
    }
}

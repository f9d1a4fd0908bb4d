package engine.app.serviceprovider;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the AdMob SDK (with its mediation adapters) once per process.
 */
public class AdMobMediation {
    private static AdMobMediation instance;

    private AdMobMediation(Context context) {
        MobileAds.initialize(context);
    }

    public static synchronized AdMobMediation getInstance(Context context) {
        if (instance == null) {
            instance = new AdMobMediation(context);
        }
        return instance;
    }
}

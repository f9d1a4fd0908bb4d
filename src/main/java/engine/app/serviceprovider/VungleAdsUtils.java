/*
 * Provides one lazily created shared instance and two methods that each pass the same blank-ID
 * error, tagged with the Vungle full-ads type, to the listener they are given.
 */
package engine.app.serviceprovider;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

public class VungleAdsUtils {
    public static VungleAdsUtils instance;


    public static VungleAdsUtils getInstance() {
        if (instance == null) {
            synchronized (VungleAdsUtils.class) {
                // Checked again inside the lock so that two threads which both saw null still
                // create only one instance.
                if (instance == null) {
                    instance = new VungleAdsUtils();
                }
            }
        }
        return instance;
    }

    public void reportVungleIdBlank(AppFullAdsListener listener) {
        listener.onFullAdsError(AdsEnum.FULL_ADS_VUNGLE, "Vungle ID blank");
    }

    public void reportVungleIdBlankAgain(AppFullAdsListener listener) {
        listener.onFullAdsError(AdsEnum.FULL_ADS_VUNGLE, "Vungle ID blank");

    }


}

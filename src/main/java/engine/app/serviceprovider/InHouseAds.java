package engine.app.serviceprovider;

import android.content.Context;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;

/**
 * The engine's own (in-house) banners, served by the engine's ad server.
 */
public class InHouseAds {
    public InHouseAds() {
    }

    public void loadBanner(Context context, String placement, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_INHOUSE, "No fill");
    }
}

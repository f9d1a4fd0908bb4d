package engine.app.serviceprovider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;

/**
 * Passes an AdMob banner's load result to the engine: the view when it fills, else a failure
 * that moves the waterfall on.
 */
public class AdMobAdsMediationListener extends AdListener {
    private final AdView adView;
    private final AppAdsListener listener;

    public AdMobAdsMediationListener(AdView adView, AppAdsListener listener) {
        this.adView = adView;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded(adView);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        listener.onAdFailed(AdsEnum.ADS_ADMOB, error.getMessage());
    }
}

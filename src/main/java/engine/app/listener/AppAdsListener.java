package engine.app.listener;

import android.view.View;

import engine.app.enginev4.AdsEnum;

/**
 * Banner / native ad result: a loaded ad view, or the failure that moves a waterfall on.
 */
public interface AppAdsListener {
    void onAdLoaded(View adView);

    void onAdFailed(AdsEnum adsEnum, String adstatus);
}

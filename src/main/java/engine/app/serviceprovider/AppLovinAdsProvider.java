package engine.app.serviceprovider;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;
import engine.app.server.v2.Slave;

/**
 * AppLovin MAX banners (ad unit Slave.applovinBannerId).
 */
public class AppLovinAdsProvider {
    private static AppLovinAdsProvider instance;

    private AppLovinAdsProvider() {
    }

    public static synchronized AppLovinAdsProvider getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinAdsProvider();
        }
        return instance;
    }

    public void loadBanner(Context context, AppAdsListener listener) {
        String adId = Slave.applovinBannerId;
        if (adId == null || adId.isEmpty()) {
            listener.onAdFailed(AdsEnum.ADS_APPLOVIN, "Banner Id null");
            return;
        }
        try {
            MaxAdView adView = new MaxAdView(adId, context);
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    listener.onAdLoaded(adView);
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    adView.destroy();
                    listener.onAdFailed(AdsEnum.ADS_APPLOVIN, error == null ? null : error.getMessage());
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                }

                @Override
                public void onAdExpanded(MaxAd ad) {
                }

                @Override
                public void onAdCollapsed(MaxAd ad) {
                }
            });
            adView.loadAd();
        } catch (Throwable e) {
            listener.onAdFailed(AdsEnum.ADS_APPLOVIN, e.getMessage());
        }
    }
}

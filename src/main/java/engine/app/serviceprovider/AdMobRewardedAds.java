/*
 * A lazily built singleton that holds at most one cached RewardedAd. cacheRewardedVideo loads one
 * into the cache. showRewardedVideo takes the cached ad if there is one, clearing the cache so
 * each ad is shown only once; otherwise it loads an ad and shows it as soon as the load returns.
 * Show callbacks go to AppFullAdsListener, and the reward goes to OnRewardedEarnedItem when one is
 * given.
 */
package engine.app.serviceprovider;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;
import engine.app.listener.OnRewardedEarnedItem;

/**
 * AdMob rewarded video: caches one ad and shows it, loading first when none is cached.
 */
public class AdMobRewardedAds {
    private static AdMobRewardedAds instance;
    private RewardedAd cachedAd;

    private AdMobRewardedAds(Activity activity) {
        AdMobMediation.getInstance(activity);
    }

    public static synchronized AdMobRewardedAds getInstance(Activity activity) {
        if (instance == null) {
            instance = new AdMobRewardedAds(activity);
        }
        return instance;
    }

    /**
     * Here listener receives only load failures, and earnedItem is not used, since the reward
     * handler is attached at show time. A second cache call replaces any ad still held.
     */
    public void cacheRewardedVideo(Activity activity, String adId, AppFullAdsListener listener, OnRewardedEarnedItem earnedItem) {
        load(activity, adId, listener, ad -> cachedAd = ad);
    }

    public void showRewardedVideo(Activity activity, String adId, AppFullAdsListener listener, OnRewardedEarnedItem earnedItem) {
        if (cachedAd != null) {
            RewardedAd ad = cachedAd;
            // Cleared before showing, so a second show call cannot reuse an ad already played.
            cachedAd = null;
            show(activity, ad, listener, earnedItem);
            return;
        }
        // With nothing cached, the ad loads now and the user waits for the network; a load failure
        // reaches listener.onFullAdsError.
        load(activity, adId, listener, ad -> show(activity, ad, listener, earnedItem));
    }

    private interface OnLoaded {
        void loaded(RewardedAd ad);
    }

    private void load(Activity activity, String adId, AppFullAdsListener listener, OnLoaded onLoaded) {
        // A null or empty id fails at once, without a network request.
        if (adId == null || adId.isEmpty()) {
            listener.onFullAdsError(AdsEnum.REWARDED_ADMOB, "Rewarded Id null");
            return;
        }
        RewardedAd.load(activity, adId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                onLoaded.loaded(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onFullAdsError(AdsEnum.REWARDED_ADMOB, error.getMessage());
            }
        });
    }

    private void show(Activity activity, RewardedAd ad, AppFullAdsListener listener, OnRewardedEarnedItem earnedItem) {
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                listener.onFullAdsShown();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onFullAdsClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                listener.onFullAdsError(AdsEnum.REWARDED_ADMOB, error.getMessage());
            }
        });
        // The reward handler runs when the SDK grants the reward, which can come before dismissal;
        // a null earnedItem simply skips it.
        ad.show(activity, item -> {
            if (earnedItem != null) {
                earnedItem.onRewardedSuccess();
            }
        });
    }
}

/*
 * Sends one ad request for one waterfall step. Each load method takes a position into a provider
 * list kept in Slave, reads that entry's providerId and adId, and calls the matching provider with
 * the caller's listener. A position at or beyond the list size returns without touching the
 * listener, so the run ends with no further callback. The class keeps no state of its own apart
 * from the lazily created shared instance.
 */
package engine.app.enginev4;

import android.app.Activity;
import android.content.Context;

import android.os.Bundle;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import engine.app.listener.AppAdsListener;
import engine.app.listener.AppFullAdsListener;
import engine.app.listener.OnRewardedEarnedItem;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;
import engine.app.serviceprovider.AdMobAdaptive;
import engine.app.serviceprovider.AdMobAdsMediationListener;
import engine.app.serviceprovider.AdMobMediation;
import engine.app.serviceprovider.AdMobRewardedAds;
import engine.app.serviceprovider.AdmobNativeAdvanced;
import engine.app.serviceprovider.AppLovinAdsProvider;
import engine.app.serviceprovider.AppNextAdsUtils;
import engine.app.serviceprovider.FbAdsProvider;
import engine.app.serviceprovider.InHouseAds;
import engine.app.serviceprovider.StartupAdsProvider;
import engine.app.utils.EngineConstant;

/**
 * Asks the provider at a given position of a remote provider list for an ad. The waterfall
 * listeners call it again with the next position after each failure; a position past the end of
 * the list asks nobody.
 */
public class AdsHelper {
    private static AdsHelper instance;

    /**
     * Synchronized, so two threads calling at once can't each create an instance; every later call
     * gets the same object.
     */
    public static synchronized AdsHelper getInstance() {
        if (instance == null) {
            instance = new AdsHelper();
        }
        return instance;
    }

    public void loadBannerHeader(Context context, int position, int width, AppAdsListener listener) {
        // Equal to the size ends the run: with two providers, positions 0 and 1 load and position
        // 2 returns.
        if (position >= Slave.bannerHeaderProviders.size()) {
            return;
        }
        AdsProviders provider = Slave.bannerHeaderProviders.get(position);
        // An id that matches no case falls to the default, which uses Slave.admobBannerId rather
        // than this entry's adId.
        switch (provider.providerId) {
            case "Inhouse_Banner":
                new InHouseAds().loadBanner(context, "top_banner", listener);
                break;
            case "Applovin_Banner":
                AppLovinAdsProvider.getInstance(context).loadBanner(context, listener);
                break;
            case "Facebook_Banner":
                FbAdsProvider.getInstance().loadBanner(context, provider.adId, listener);
                break;
            case "AppNext_Banner":
                AppNextAdsUtils.getInstance(context).loadBanner(context, provider.adId, listener);
                break;
            case "Admob_Mediation_Banner":
                // The returned instance is discarded; only the call itself matters before the
                // mediated banner is loaded.
                AdMobMediation.getInstance(context);
                loadMediationBanner(context, provider.adId, width, listener);
                break;
            case "Admob_Banner":
                AdMobAdaptive.getInstance(context).loadAdaptiveBanner(context, provider.adId, listener, width);
                break;
            default:
                AdMobAdaptive.getInstance(context).loadAdaptiveBanner(context, Slave.admobBannerId, listener, width);
                break;
        }
    }

    /** AdMob banner with the AppLovin adapter's extras (muted audio), as the header waterfall asks it. */
    private void loadMediationBanner(Context context, String adId, int width, AppAdsListener listener) {
        // A null or empty unit id is reported as an ADS_ADMOB failure at once, without building a
        // view or sending a request.
        if (adId == null || adId.equals("")) {
            listener.onAdFailed(AdsEnum.ADS_ADMOB, "Banner Id null");
            return;
        }
        AdView adView = new AdView(context);
        adView.setAdUnitId(adId);
        // The adaptive size gives a height that fits the given width in the current orientation.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width));
        // The extras are attached per request and keyed by the adapter class, so they go to the
        // AppLovin adapter only.
        Bundle extras = new AppLovinExtras.Builder().setMuteAudio(true).build();
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(ApplovinAdapter.class, extras).build();
        // The global request configuration is set again before every mediated load, so the current
        // EngineConstant configuration applies to each banner.
        MobileAds.setRequestConfiguration(EngineConstant.getRequestConfiguration());
        try {
            // The listener is set before loadAd so no load callback is missed; an exception from
            // either call is reported as an ADS_ADMOB failure carrying its message.
            adView.setAdListener(new AdMobAdsMediationListener(adView, listener));
            adView.loadAd(request);
        } catch (Exception e) {
            listener.onAdFailed(AdsEnum.ADS_ADMOB, e.getMessage());
        }
    }

    public void loadNativeGrid(Activity activity, int position, AppAdsListener listener) {
        if (position >= Slave.nativeGridProviders.size()) {
            return;
        }
        AdsProviders provider = Slave.nativeGridProviders.get(position);
        switch (provider.providerId) {
            // These three ids report a failure straight away, each under its own network's enum,
            // so a medium native slot passes over them; the Startapp and AppLovin branches still
            // call getInstance first.
            case "Startapp_Native_Medium":
                StartupAdsProvider.getInstance(activity, provider.adId);
                listener.onAdFailed(AdsEnum.ADS_STARTUP, "Not used");
                break;
            case "Applovin_Native_Medium":
                AppLovinAdsProvider.getInstance(activity);
                listener.onAdFailed(AdsEnum.ADS_APPLOVIN, "Native ads Not supported");
                break;
            case "Inhouse_Medium":
                listener.onAdFailed(AdsEnum.ADS_INHOUSE, "list can't be null or list size will be > 0 ");
                break;
            case "Facebook_Native_Medium":
                FbAdsProvider.getInstance().loadNativeMedium(provider.adId, activity, listener);
                break;
            case "Admob_Native_Medium":
                AdmobNativeAdvanced.getInstance(activity).loadNativeMedium(activity, provider.adId, listener);
                break;
            default:
                AdmobNativeAdvanced.getInstance(activity).loadNativeMedium(activity, Slave.admobNativeMediumId, listener);
                break;
        }
    }

    public void loadBannerRectangle(Activity activity, int position, AppAdsListener listener) {
        if (position >= Slave.bannerRectangleProviders.size()) {
            return;
        }
        AdsProviders provider = Slave.bannerRectangleProviders.get(position);
        // Only Facebook_Rectangle has its own case. Any other id loads an AdMob rectangle with the
        // entry's own adId, unlike the header default, which uses Slave.admobBannerId.
        switch (provider.providerId) {
            case "Facebook_Rectangle":
                FbAdsProvider.getInstance().loadRectangleBanner(activity, provider.adId, listener);
                break;
            default:
                AdMobAdaptive.getInstance(activity).loadRectangleBanner(activity, provider.adId, listener);
                break;
        }
    }

    public void loadRewardedVideo(Activity activity, int position, AppFullAdsListener listener,
                                  OnRewardedEarnedItem earnedItem, boolean show) {
        if (position >= Slave.rewardedVideoProviders.size()) {
            return;
        }
        AdsProviders provider = Slave.rewardedVideoProviders.get(position);
        // Other providers are skipped by recursion, not reported to the listener. With [X,
        // Admob_Rewarded_Video], position 0 recurses to 1 and loads there. With [X, Y], it
        // recurses to 2 and returns with no callback at all.
        if (provider.providerId.equals("Admob_Rewarded_Video")) {
            // show chooses between showing now and caching for later; the cache call passes null
            // for the earned-item callback.
            if (show) {
                AdMobRewardedAds.getInstance(activity).showRewardedVideo(activity, provider.adId, listener, earnedItem);
            } else {
                AdMobRewardedAds.getInstance(activity).cacheRewardedVideo(activity, provider.adId, listener, null);
            }
        } else {
            loadRewardedVideo(activity, position + 1, listener, earnedItem, show);
        }
    }
}

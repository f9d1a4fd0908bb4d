/*
 * Runs the header banner waterfall. Each failure moves the shared LoadAdData position forward and
 * requests a banner from the provider at that index in Slave.bannerHeaderProviders. The request
 * passes a new listener of this class carrying the same container, context and width. The width
 * sets the adaptive banner size on the AdMob paths. When the index passes the last provider, the
 * container (if there is one) is hidden and no more requests are made; a loaded banner replaces
 * whatever the container held.
 */
package engine.app.adshandler;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.c_2;
import androidx.exifinterface.media.b_2;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import engine.app.enginev4.AdsEnum;
import engine.app.enginev4.AdsHelper;
import engine.app.enginev4.LoadAdData;
import engine.app.listener.AppAdsListener;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;
import engine.app.serviceprovider.AdMobAdaptive;
import engine.app.serviceprovider.AdMobAdsMediationListener;
import engine.app.serviceprovider.AdMobMediation;
import engine.app.serviceprovider.AppLovinAdsProvider;
import engine.app.serviceprovider.AppNextAdsUtils;
import engine.app.serviceprovider.FbAdsProvider;
import engine.app.serviceprovider.InHouseAds;
import engine.app.utils.EngineConstant;

class AHandler$8 implements AppAdsListener {
    public final AHandler this$0;
    public final Context val$activity;
    public final LoadAdData val$loadData;
    public final ViewGroup val$nativeAdView;
    public final int val$width;

    public AHandler$8(AHandler aHandler, ViewGroup viewGroup, LoadAdData loadData, Context context, int i) {
        this.this$0 = aHandler;
        this.val$nativeAdView = viewGroup;
        this.val$loadData = loadData;
        this.val$activity = context;
        this.val$width = i;
    }

    @Override // engine.app.listener.AppAdsListener
    public void onAdFailed(AdsEnum adsEnum, String adstatus) {
        int AhandlerAdCount = this.val$loadData.position + 1;
        b_2.a(new StringBuilder().append("NewEngine getNewBannerHeader onAdFailed ").append(AhandlerAdCount).append(" ")
                .append(adsEnum).append(" msg "), adstatus, "AHandler");
        this.val$loadData.position = AhandlerAdCount;
        // A null container is allowed here. With three providers, a failure at index 2 gives 3,
        // which hides the view, and the range check below ends the chain.
        if (AhandlerAdCount >= Slave.bannerHeaderProviders.size() && this.val$nativeAdView != null) {
            this.val$nativeAdView.setVisibility(View.GONE);
        }

        // Try the next header banner provider in the list
        AdsHelper.getInstance();
        int position = this.val$loadData.position;
        Context context = this.val$activity;
        int width = this.val$width;
        // The listener is built once before the switch, so every branch hands the same next-step
        // listener to its provider.
        AHandler$8 nextListener = new AHandler$8(this.this$0, this.val$nativeAdView, this.val$loadData, context, width);
        if (position < Slave.bannerHeaderProviders.size()) {
            AdsProviders provider = Slave.bannerHeaderProviders.get(position);
            b_2.a(c_2.a("NewEngine getNewBannerHeader ", position, " ").append(provider.providerId).append(" "),
                    provider.adId, "AdsHelper ");
            switch (provider.providerId) {
                // In-house banners ignore the configured ad id and use the fixed slot name
                // top_banner.
                case "Inhouse_Banner":
                    new InHouseAds().loadBanner(context, "top_banner", nextListener);
                    break;
                case "Applovin_Banner":
                    AppLovinAdsProvider.getInstance(context).loadBanner(context, nextListener);
                    break;
                // The mediation banner is built inline: an anchored adaptive size for the current
                // orientation and the given width, AppLovin extras with muted audio, and the
                // engine's request configuration set globally before loading.
                case "Admob_Mediation_Banner": {
                    AdMobMediation.getInstance(context);
                    String adId = provider.adId;
                    AdsEnum admobEnum = AdsEnum.ADS_ADMOB;
                    // A null or empty id becomes a failure callback, and so does an exception
                    // while setting the listener or starting the load, so the chain still moves
                    // on.
                    if (adId != null && !adId.equals("")) {
                        AdView adView = new AdView(context);
                        adView.setAdUnitId(adId);
                        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width));
                        Bundle extras = new AppLovinExtras.Builder().setMuteAudio(true).build();
                        AdRequest request = new AdRequest.Builder()
                                .addNetworkExtrasBundle(ApplovinAdapter.class, extras).build();
                        MobileAds.setRequestConfiguration(EngineConstant.getRequestConfiguration());
                        try {
                            adView.setAdListener(new AdMobAdsMediationListener(adView, nextListener));
                            adView.loadAd(request);
                        } catch (Exception e) {
                            nextListener.onAdFailed(admobEnum, e.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        nextListener.onAdFailed(admobEnum, "Banner Id null");
                    }
                    break;
                }
                case "Facebook_Banner":
                    FbAdsProvider.getInstance().loadBanner(context, provider.adId, nextListener);
                    break;
                case "Admob_Banner":
                    AdMobAdaptive.getInstance(context).loadAdaptiveBanner(context, provider.adId, nextListener, width);
                    break;
                case "AppNext_Banner":
                    AppNextAdsUtils.getInstance(context).loadBanner(context, provider.adId, nextListener);
                    break;
                // Unknown ids fall back to an AdMob adaptive banner using the global
                // Slave.admobBannerId.
                default:
                    AdMobAdaptive.getInstance(context).loadAdaptiveBanner(context, Slave.admobBannerId, nextListener, width);
                    break;
            }
        }
    }


    @Override // engine.app.listener.AppAdsListener
    public void onAdLoaded(View adView) {
        // Only a non-null container is filled, with earlier views removed first. With a null
        // container the loaded view is not placed anywhere.
        if (this.val$nativeAdView != null) {
            this.val$nativeAdView.removeAllViews();
            this.val$nativeAdView.addView(adView);
        }
    }
}

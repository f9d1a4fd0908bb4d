/*
 * Runs a failover chain for medium native grid ads. Each failure moves a shared position in
 * LoadAdData forward and tries the provider at that index in Slave.nativeGridProviders. Each
 * attempt gets a new listener of this class, so a later failure carries the chain on. Some
 * provider ids are not served here and report failure at once, which just skips to the next index.
 * A successful load puts the ad view into the given container, and once the index passes the end
 * of the list the container is hidden.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.c_2;
import androidx.exifinterface.media.b_2;

import app.pnd.adshandler.R;

import engine.app.campaign.CampaignHandler;
import engine.app.enginev4.AdsEnum;
import engine.app.enginev4.AdsHelper;
import engine.app.enginev4.LoadAdData;
import engine.app.listener.AppAdsListener;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;
import engine.app.serviceprovider.AdmobNativeAdvanced;
import engine.app.serviceprovider.AppLovinAdsProvider;
import engine.app.serviceprovider.FbAdsProvider;
import engine.app.serviceprovider.StartupAdsProvider;

class AHandler$15 implements AppAdsListener {
    public final AHandler this$0;
    public final Activity val$activity;
    public final LoadAdData val$loadData;
    public final ViewGroup val$nativeAdView;

    public AHandler$15(AHandler handler, ViewGroup viewGroup, Activity activity, LoadAdData loadData) {
        this.this$0 = handler;
        this.val$nativeAdView = viewGroup;
        this.val$activity = activity;
        this.val$loadData = loadData;
    }


    @Override // engine.app.listener.AppAdsListener
    public void onAdFailed(AdsEnum adsEnum, String adstatus) {
        // Every listener in the chain shares this position, so raising it is what moves the whole
        // waterfall forward. For example, a failure at 0 with three providers makes the next
        // attempt use index 1.
        int AhandlerAdCount = this.val$loadData.position + 1;
        b_2.a(new StringBuilder().append("NewEngine getNewNativeGrid onAdFailed ").append(AhandlerAdCount).append(" ")
                .append(adsEnum).append(" msg "), adstatus, "AHandler ");
        this.val$loadData.position = AhandlerAdCount;
        // The view is hidden only when no providers remain. With two providers, a failure at
        // position 1 gives 2, which hides the view, and the range check below then stops the
        // chain.
        if (AhandlerAdCount >= Slave.nativeGridProviders.size()) {
            this.val$nativeAdView.setVisibility(View.GONE);
        }

        // Try the next native grid provider in the list
        AdsHelper.getInstance();
        int position = this.val$loadData.position;
        Activity activity = this.val$activity;
        // The new listener gets the same LoadAdData reference, so later failures keep counting
        // from the updated position.
        AHandler$15 nextListener = new AHandler$15(this.this$0, this.val$nativeAdView, activity, this.val$loadData);
        if (position < Slave.nativeGridProviders.size()) {
            AdsProviders provider = Slave.nativeGridProviders.get(position);
            b_2.a(c_2.a("NewEngine getNewNativeGrid ", position, " ").append(provider.providerId).append(" "),
                    provider.adId, "AdsHelper ");
            switch (provider.providerId) {
                // The Startapp and AppLovin entries only fetch their provider instance and then
                // fail at once, which calls onAdFailed again for the next index.
                case "Startapp_Native_Medium":
                    StartupAdsProvider.getInstance(activity, provider.adId);
                    nextListener.onAdFailed(AdsEnum.ADS_STARTUP, "Not used");
                    break;
                case "Applovin_Native_Medium":
                    AppLovinAdsProvider.getInstance(activity);
                    nextListener.onAdFailed(AdsEnum.ADS_APPLOVIN, "Native ads Not supported");
                    break;
                // After inflating the in-house grid layout, this branch reports failure so the
                // chain moves on to the next provider.
                case "Inhouse_Medium": {
                    String adId = provider.adId;
                    System.out.println("InHouseAds.loadGridViewNativeAdsView " + adId);
                    LinearLayout container = new LinearLayout(activity);
                    LinearLayout inhouseLayout = (LinearLayout) LayoutInflater.from(activity)
                            .inflate(R.layout.ad_inhouse_grid_layout, container, false);
                    ImageView imageView = (ImageView) inhouseLayout.findViewById(R.id.inhouse_img);
                    TextView textView = (TextView) inhouseLayout.findViewById(R.id.inhouse_text);
                    RelativeLayout relativeLayout = (RelativeLayout) inhouseLayout.findViewById(R.id.inhouse_lay);
                    CampaignHandler.getInstance();
                    nextListener.onAdFailed(AdsEnum.ADS_INHOUSE, "list can't be null or list size will be > 0 ");
                    break;
                }
                case "Admob_Native_Medium":
                    AdmobNativeAdvanced.getInstance(activity).loadNativeMedium(activity, provider.adId, nextListener);
                    break;
                case "Facebook_Native_Medium":
                    FbAdsProvider.getInstance().loadNativeMedium(provider.adId, activity, nextListener);
                    break;
                // Unknown provider ids fall back to AdMob native medium using the global
                // Slave.admobNativeMediumId.
                default:
                    AdmobNativeAdvanced.getInstance(activity).loadNativeMedium(activity, Slave.admobNativeMediumId, nextListener);
                    break;
            }
        }
    }

    @Override // engine.app.listener.AppAdsListener
    public void onAdLoaded(View adView) {
        // Earlier views are removed first, so the container only ever shows the newest ad.
        if (this.val$nativeAdView != null) {
            this.val$nativeAdView.removeAllViews();
            this.val$nativeAdView.addView(adView);
            return;
        }
        // With no container, the ad goes into a new LinearLayout that is centered (gravity 17 is
        // Gravity.CENTER) and at least native_grid_height tall.
        LinearLayout nativeView = new LinearLayout(this.val$activity);
        nativeView.setGravity(17);
        nativeView.setMinimumHeight(this.this$0.getDimenSize(this.val$activity, R.dimen.native_grid_height));
        nativeView.removeAllViews();
        nativeView.addView(adView);
    }
}

/*
 * Retries rectangle banner loading through AdsHelper.loadBannerRectangle, moving the shared
 * LoadAdData position forward on each failure and passing a new listener of this class. On success
 * the ad is wrapped in a new BannerRactangleCaching kept on the AHandler. That wrapper then
 * replaces the contents of the given container.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.exifinterface.media.b_2;

import engine.app.enginev4.AdsEnum;
import engine.app.enginev4.AdsHelper;
import engine.app.enginev4.LoadAdData;
import engine.app.listener.AppAdsListener;
import engine.app.server.v2.Slave;

class AHandler$26 implements AppAdsListener {
    public final AHandler this$0;
    public final Activity val$activity;
    public final LoadAdData val$loadData;
    public final ViewGroup val$nativeAdView;

    public AHandler$26(AHandler aHandler, Activity activity, ViewGroup viewGroup, LoadAdData loadData) {
        this.this$0 = aHandler;
        this.val$activity = activity;
        this.val$nativeAdView = viewGroup;
        this.val$loadData = loadData;
    }

    @Override // engine.app.listener.AppAdsListener
    public void onAdFailed(AdsEnum adsEnum, String adstatus) {
        int AhandlerAdCount = this.val$loadData.position + 1;
        b_2.a(new StringBuilder().append("NewEngine getNewBannerRectangle onAdFailed ").append(AhandlerAdCount).append(" ")
                .append(adsEnum).append(" msg "), adstatus, "AHandler");
        this.val$loadData.position = AhandlerAdCount;
        // The list size is not compared here. The next index goes to loadBannerRectangle whatever
        // the list length.
        Slave.bannerRectangleProviders.size();

        // Try the next rectangle banner provider
        AdsHelper.getInstance().loadBannerRectangle(this.val$activity, this.val$loadData.position,
                new AHandler$26(this.this$0, this.val$activity, this.val$nativeAdView, this.val$loadData));
    }

    @Override // engine.app.listener.AppAdsListener
    public void onAdLoaded(View adView) {
        // A new wrapper is made on every load and stored on the handler, replacing the one stored
        // before.
        this.this$0.bannerRectangleCaching = new BannerRactangleCaching(this.val$activity);

        this.this$0.bannerRectangleCaching.removeAllViews();
        this.this$0.bannerRectangleCaching.addView(adView);
        this.val$nativeAdView.removeAllViews();
        this.val$nativeAdView.addView(this.this$0.bannerRectangleCaching);
    }
}

/*
 * Keeps trying to cache a rewarded video across Slave.rewardedVideoProviders. Each error moves the
 * shared LoadAdData position forward. If that index is still in range and names AdMob rewarded
 * video, AdMobRewardedAds is asked to cache it with a new listener of this class. Any other
 * provider id gets no attempt, so the chain stops there. The closed and shown callbacks only
 * print.
 */
package engine.app.adshandler;

import android.app.Activity;

import androidx.appcompat.widget.c_2;
import androidx.exifinterface.media.b_2;

import engine.app.enginev4.AdsEnum;
import engine.app.enginev4.AdsHelper;
import engine.app.enginev4.LoadAdData;
import engine.app.listener.AppFullAdsListener;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;
import engine.app.serviceprovider.AdMobRewardedAds;

class AHandler$22 implements AppFullAdsListener {
    public final AHandler this$0;
    public final Activity val$activity;
    public final LoadAdData val$loadData;


    public AHandler$22(AHandler handler, LoadAdData loadData, Activity activity) {
        this.this$0 = handler;
        this.val$loadData = loadData;
        this.val$activity = activity;
    }

    @Override // engine.app.listener.AppFullAdsListener
    public void onFullAdsError(AdsEnum adsEnum, String adstatus) {
        // The pre-increment makes adCount the new index, so an error at 0 sends the next attempt
        // to index 1.
        int adCount = ++this.val$loadData.position;

        // Try the next rewarded video provider in the list
        AdsHelper.getInstance();
        int position = this.val$loadData.position;
        AHandler$22 nextListener = new AHandler$22(this.this$0, this.val$loadData, this.val$activity);
        if (position < Slave.rewardedVideoProviders.size()) {
            AdsProviders provider = Slave.rewardedVideoProviders.get(position);
            b_2.a(c_2.a("NewEngine getNewNavCacheRewardedAds ", position, " ").append(provider.providerId).append(" "),
                    provider.adId, "AdsHelper ");
            // This is the only id handled here. For any other id no call is made, so no further
            // error callback comes from this chain.
            if (provider.providerId.equals("Admob_Rewarded_Video")) {
                AdMobRewardedAds.getInstance(this.val$activity)
                        .cacheRewardedVideo(this.val$activity, provider.adId, nextListener, null);
            }
        }
        b_2.a(new StringBuilder().append("NewEngine loadNavigationCacheRewardedAds onAdFailed ").append(adCount)
                .append(" ").append(adsEnum).append(" msg "), adstatus, "AHandler");
    }

    @Override // engine.app.listener.AppFullAdsListener
    public void onFullAdsClosed() {
        System.out.println("AHandler.loadNavigationCacheRewardedAds");
    }

    @Override // engine.app.listener.AppFullAdsListener
    public void onFullAdsShown() {
        System.out.println("AHandler.onFullAdClosed");
    }
}

/*
 * Runs the failover chain for showing a rewarded video. Each error moves the shared LoadAdData
 * position forward and tries the next entry of Slave.rewardedVideoProviders. Every attempt is
 * handed the same OnRewardedEarnedItem listener, so whichever provider finally shows the ad
 * reports the reward to the original caller. Only entries with the AdMob rewarded video id are
 * tried; any other id, or running past the end of the list, ends the chain. The closed and shown
 * callbacks only log.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.support.v4.media.d_2;
import android.util.Log;

import androidx.appcompat.widget.c_2;
import androidx.exifinterface.media.b_2;

import engine.app.enginev4.AdsEnum;
import engine.app.enginev4.AdsHelper;
import engine.app.enginev4.LoadAdData;
import engine.app.listener.AppFullAdsListener;
import engine.app.listener.OnRewardedEarnedItem;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;
import engine.app.serviceprovider.AdMobRewardedAds;

class AHandler$23 implements AppFullAdsListener {

    public final LoadAdData val$loadData;
    public final Activity val$mActivity;
    public final OnRewardedEarnedItem val$rewardedItemListener;
    public final AHandler this$0;

    public AHandler$23(AHandler aHandler, LoadAdData loadData, Activity activity, OnRewardedEarnedItem onRewardedEarnedItem) {
        this.this$0 = aHandler;
        this.val$loadData = loadData;
        this.val$mActivity = activity;
        this.val$rewardedItemListener = onRewardedEarnedItem;
    }

    @Override // engine.app.listener.AppFullAdsListener
    public void onFullAdsClosed() {
        Log.d("AHandler", "NewEngine  loadRewardedAds onFullAdLoaded");
    }

    @Override // engine.app.listener.AppFullAdsListener
    public void onFullAdsError(AdsEnum adsEnum, String message) {
        // The position is raised before it is read, so an error at index 0 leads to an attempt at
        // index 1. Because the object is shared, every listener in the chain sees the new value.
        this.val$loadData.position++;

        // Try the next rewarded video provider in the list
        AdsHelper.getInstance();
        int position = this.val$loadData.position;
        // Each attempt gets a new listener, so the chain continues if that provider also fails.
        AHandler$23 nextListener = new AHandler$23(this.this$0, this.val$loadData, this.val$mActivity, this.val$rewardedItemListener);
        if (position < Slave.rewardedVideoProviders.size()) {
            AdsProviders provider = Slave.rewardedVideoProviders.get(position);
            Log.v("AdsHelper ",
                    c_2.a("NewEngine showRewardedAds  navigation ", position, " ").append(provider.providerId).append(" ")
                    .append(provider.adId).toString());
            if (provider.providerId.equals("Admob_Rewarded_Video")) {
                AdMobRewardedAds.getInstance(this.val$mActivity)
                        .showRewardedVideo(this.val$mActivity, provider.adId, nextListener, this.val$rewardedItemListener);
            }
        }
        b_2.a(d_2.a("NewEngine  loadRewardedAds onFullAdFailed ").append(this.val$loadData.position).append(" ").append(adsEnum.name()).append(" msg "), message, "AHandler");
    }

    @Override // engine.app.listener.AppFullAdsListener
    public void onFullAdsShown() {
        Log.d("AHandler", "NewEngine  loadRewardedAds onFullAdClosed");
    }
}

/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.calldorado.ad.data_models.AdProfileModel;

import app.ads.AdEvent;
import app.ads.Logger;

/** A loader of one ad network; it reports to adCallback. */
public abstract class AdLoader extends AdLoaderBase {
    public Callback adCallback = new Callback() {
        @Override public void onAdFailed(String reason) { Logger.debug(TAG, "failed: " + reason); }
        @Override public void onAdLoaded() { Logger.debug(TAG, "loaded"); }
    };

    public interface Callback {
        void onAdFailed(String reason);
        void onAdLoaded();
    }

    public AdLoader(Context context, AdProfileModel adProfileModel) {
        super(context, adProfileModel);
    }

    public abstract ViewGroup getAdContainer();

    public abstract boolean isAdShown();

    public abstract void startAdRequest(Context context);

    public View getAdView() {
        return getAdContainer();
    }

    /** The ad unit id that events name. */
    public String eventView() { return adProfileModel.adunitID; }

    public void sendAdEvent(AdEvent event) { Logger.debug(TAG, String.valueOf(event)); }

    public void trackEvent(Context context, AdProfileModel model, String event, String provider, String adUnitId, String placement) {
        Logger.debug(TAG, event + " " + provider + " " + adUnitId);
    }

    public void trackClick(Context context, AdProfileModel model, String provider, String adUnitId, String placement) {
        Logger.debug(TAG, "click " + provider + " " + adUnitId);
    }

    public void notifyAdClicked(Context context, String provider) { Logger.debug(TAG, "clicked " + provider); }

    public void resetAd() { }
}

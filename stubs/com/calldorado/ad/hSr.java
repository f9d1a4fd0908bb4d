/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.calldorado.ad.data_models.AdProfileModel;

import app.ads.AdEvent;
import app.ads.Logger;

/** Base of a banner-type ad loader: the loader reports to its waterfall listener F1g_2. */
public abstract class hSr {
    public final Context context;
    public final Context vIY;
    public final AdProfileModel adProfileModel;
    public final AdProfileModel RI9;
    public Listener F1g_2 = new Listener() {
        @Override public void hSr(String reason) { Logger.debug("AdLoader", "failed: " + reason); }
        @Override public void hSr() { Logger.debug("AdLoader", "loaded"); }
    };

    /** Waterfall listener: failed (with reason) or loaded. */
    public interface Listener {
        void hSr(String reason);
        void hSr();
    }

    public hSr(Context context, AdProfileModel adProfileModel) {
        this.context = context;
        this.vIY = context;
        this.adProfileModel = adProfileModel;
        this.RI9 = adProfileModel;
    }

    /** The ad's view. */
    public abstract ViewGroup F1g();

    /** Whether an ad view exists. */
    public abstract boolean nmA();

    /** Requests an ad. */
    public abstract void hSr(Context context);

    /** Destroys the ad. */
    public void hSr() { }

    /** Sends an ad event. */
    public void hSr(AdEvent event) { Logger.debug("AdLoader", String.valueOf(event)); }

    /** Records a click. */
    public void hSr(Context context, AdProfileModel model, String provider, String adUnitId, String info) {
        Logger.debug("AdLoader", "click " + provider + " " + adUnitId);
    }

    /** Records an ad event. */
    public void hSr(Context context, AdProfileModel model, String event, String provider, String adUnitId, String info) {
        Logger.debug("AdLoader", event + " " + provider + " " + adUnitId);
    }

    /** Resets the ad after a click. */
    public void DAG() { }

    /** Tells the SDK an ad was clicked. */
    public void DAG(Context context, String provider) { Logger.debug("AdLoader", "clicked " + provider); }

    /** The ad unit id of this loader. */
    public String A_G() { return RI9.adunitID; }
}

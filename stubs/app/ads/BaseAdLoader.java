/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

import android.content.Context;
import android.view.View;

import com.calldorado.ad.data_models.AdProfileModel;

/** Base of an ad-network loader of the SDK's waterfall. */
public abstract class BaseAdLoader {
    protected final Context context;
    protected final AdProfileModel profile;
    protected final String providerTag;
    protected String provider;
    protected LoaderCallback callback;
    protected boolean failed;
    protected boolean loaded;
    private View adView;

    public BaseAdLoader(Context context, AdProfileModel profile, String providerTag) {
        this.context = context;
        this.profile = profile;
        this.providerTag = providerTag;
    }

    public abstract void requestAd(Context context);

    public abstract void createAdLoader();

    public abstract boolean isAdLoaded();

    /** Builds the network's loader and requests an ad. */
    public void load(Context context) {
        createAdLoader();
        requestAd(context);
    }

    public View getAdView() { return adView; }

    protected void setAdView(View view) { adView = view; }

    protected void logEvent(AdEvent event) { Logger.debug(providerTag, String.valueOf(event)); }

    protected void logAdEvent(Context context, AdProfileModel profile, String event, String provider, String adUnitId, String info) {
        Logger.debug(providerTag, event + " " + provider + " " + adUnitId);
    }

    protected void logAdClick(Context context, AdProfileModel profile, String provider, String adUnitId, String info) {
        Logger.debug(providerTag, "click " + provider + " " + adUnitId);
    }

    protected void onAdFinished(Context context, String provider) { Logger.debug(providerTag, "finished " + provider); }

    protected void skipAfterCall(Context context, String provider) { Logger.debug(providerTag, "skip after-call " + provider); }

    /** After a click the next request starts from a fresh loader. */
    protected void reloadAd() {
        loaded = false;
        createAdLoader();
    }
}

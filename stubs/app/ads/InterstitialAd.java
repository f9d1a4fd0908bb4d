/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

import android.content.Context;

import com.calldorado.ad.AdResult;

/** One interstitial of the waterfall: no network here, so a load answers "no fill". */
public class InterstitialAd {
    public boolean shown;
    private final AdLoadCallback callback;
    private AdTargeting targeting;
    private InterstitialStatusListener statusListener;

    public InterstitialAd(AdLoadCallback callback) { this.callback = callback; }

    public void setTargeting(AdTargeting targeting) { this.targeting = targeting; }

    public void setStatusListener(InterstitialStatusListener listener) { this.statusListener = listener; }

    public void load(Context context) {
        if (callback != null) callback.onFailure("No fill");
    }

    public boolean isExpired() { return false; }

    public boolean show() { return false; }

    public void destroy() { }
}

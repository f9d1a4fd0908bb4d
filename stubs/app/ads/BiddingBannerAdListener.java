/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Reports the bidding banner's load result to its waterfall listener. */
public class BiddingBannerAdListener extends AdListener {
    private final Context context;
    private final BiddingBannerAd loader;

    public BiddingBannerAdListener(Context context, BiddingBannerAd loader) {
        this.context = context;
        this.loader = loader;
    }

    @Override
    public void onAdLoaded() { loader.F1g_2.hSr(); }

    @Override
    public void onAdFailedToLoad(LoadAdError error) { loader.F1g_2.hSr(error == null ? null : error.getMessage()); }
}

/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public interface NativeAdBinder {
    void prepare();
    void bind(NativeAd nativeAd);
    NativeAdView getAdView();
}

/* Stand-in for code of a service the project does not have (not served): plain, only the members the project calls. */
package core;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoader {
    public NativeAd nativeAd;
    public static void handleNativeAd(NativeAdLoader loader, NativeAd ad) { loader.nativeAd = ad; }
}

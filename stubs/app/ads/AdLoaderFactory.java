/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

import android.content.Context;

import com.calldorado.ad.data_models.AdProfileModel;

public class AdLoaderFactory {
    /** The interstitial of the profile's provider (null when the provider is unknown). */
    public static InterstitialAd create(Context context, AdProfileModel profile, AdLoadCallback callback) {
        return profile.provider == null ? null : new InterstitialAd(callback);
    }
}

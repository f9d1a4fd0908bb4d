/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

import android.content.Context;

import com.calldorado.ad.data_models.AdProfileModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public class AdRequestFactory {
    public static AdRequest create(Context context, AdProfileModel profile) {
        return createBuilder(context, profile, 0).build();
    }

    /** Type 1 builds an Ad Manager request, any other type a plain one. */
    public static AdRequest.Builder createBuilder(Context context, AdProfileModel profile, int type) {
        return type == 1 ? new AdManagerAdRequest.Builder() : new AdRequest.Builder();
    }
}

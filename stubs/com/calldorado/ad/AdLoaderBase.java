/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ad;

import android.content.Context;

import com.calldorado.ad.data_models.AdProfileModel;

public abstract class AdLoaderBase {
    public static final String TAG = "AdLoader";
    public final Context context;
    public final AdProfileModel adProfileModel;

    public AdLoaderBase(Context context, AdProfileModel adProfileModel) {
        this.context = context;
        this.adProfileModel = adProfileModel;
    }
}

/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.calldorado.ad.data_models.AdProfileModel;

/** A loader of one ad network. */
public abstract class AdLoader extends AdLoaderBase {
    public AdLoader(Context context, AdProfileModel adProfileModel) {
        super(context, adProfileModel);
    }

    public abstract ViewGroup getAdContainer();

    public abstract boolean isAdShown();

    public abstract void startAdRequest(Context context);

    public View getAdView() {
        return getAdContainer();
    }
}

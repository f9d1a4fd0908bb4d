/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ad;

import android.content.Context;

import core.ResultCallback;

/** Runs the ad waterfall for a screen: no network here, so the result is "no fill" (null). */
public class A_G {
    public enum hSr { INCOMING }

    public A_G(Context context, ResultCallback callback, hSr type, AdResultSet.LoadedFrom from) {
        if (callback != null) callback.onAdResult(null);
    }
}

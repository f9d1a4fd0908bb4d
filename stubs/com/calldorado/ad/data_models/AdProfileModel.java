/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ad.data_models;

import android.content.Context;

/** One ad network entry of the waterfall. */
public class AdProfileModel {
    public String adunitID = "";
    public String adUnitId = "";
    public String placement;
    public String D;
    public String o = "";
    public String zone;
    public String trackingInfo;
    public String provider;
    public String status;
    public boolean w;
    public boolean fillAllowed;
    public boolean adUnitValid;
    public boolean showNetworkDebug;

    /** Whether test ads are to be used. */
    public boolean j(Context context) {
        return false;
    }

    public boolean isTestAd(Context context) {
        return false;
    }
}

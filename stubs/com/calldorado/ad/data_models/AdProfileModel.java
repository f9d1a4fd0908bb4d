/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ad.data_models;

import android.content.Context;

/** One ad network entry of the waterfall. */
public class AdProfileModel {
    public String adunitID = "";
    public String placement;
    public String D;
    public String o = "";
    public boolean w;
    public boolean fillAllowed;

    /** Whether test ads are to be used. */
    public boolean j(Context context) {
        return false;
    }
}

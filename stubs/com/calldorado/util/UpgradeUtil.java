/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.util;

import android.content.Context;

import org.json.JSONObject;

import app.ads.Logger;

public class UpgradeUtil {
    /** Handles a server command. */
    public static void g(Context context, JSONObject command) { Logger.debug("UpgradeUtil", String.valueOf(command)); }
}

/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.stats;

import android.content.Context;
import android.os.Bundle;

import app.ads.Logger;

/** Statistics events: only logged. */
public class StatsReceiver {
    public static void h(Context context, String event) {
        Logger.log("StatsReceiver", event);
    }

    public static void o(Context context, String event, Bundle extras) {
        Logger.log("StatsReceiver", event);
    }
}

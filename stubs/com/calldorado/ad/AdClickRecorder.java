/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ad;

import com.calldorado.CalldoradoApplication;

import app.ads.Logger;

public class AdClickRecorder {
    public static void record(CalldoradoApplication app) { Logger.debug("AdClickRecorder", "ad click"); }
}

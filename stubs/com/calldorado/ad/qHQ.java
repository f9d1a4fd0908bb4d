/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ad;

import com.calldorado.CalldoradoApplication;

import app.ads.Logger;

public class qHQ {
    /** Counts an ad click. */
    public static void k(CalldoradoApplication app) { Logger.debug("qHQ", "ad click"); }
}

/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.receivers.chain;

import android.content.Context;
import android.content.Intent;

import app.ads.Logger;

/** The SDK's chain of receivers: the stand-in has no links, so an intent is only logged. */
public abstract class AbstractReceiver {
    public static void dispatch(Context context, Intent intent) {
        Logger.debug("AbstractReceiver", "dispatch " + intent.getAction());
    }
}

/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ad;

import android.content.Context;

/** One step of the ad waterfall. */
public class Qmq {
    public Context d;
    public boolean i;
    public boolean f;
}

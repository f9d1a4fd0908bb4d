/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.util.workmanagers;

import android.content.Context;

/** Sends the SDK's events to its server. */
public class CalldoradoCommunicationWorker {
    public Context a;
    /** The server's reply page. */
    public String b;
    /** Whether the request failed. */
    public boolean c_4;
    public boolean requestFailed;
    public boolean finished;

    public CalldoradoCommunicationWorker(Context context) {
        a = context;
    }

    public Context getApplicationContext() {
        return a.getApplicationContext();
    }

    public void onRequestFinished() {
        finished = true;
    }

    /** The request is over. */
    public void c() {
        finished = true;
    }
}

/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

import android.content.Context;

public class TrackingLog {
    public static void log(Context context, String tag, String method, String message) { Logger.debug(tag, method + " " + message); }
}

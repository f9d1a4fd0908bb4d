/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

import android.content.Context;

public class AdEventLogger {
    public static void log(Context context, String event) { Logger.debug("AdEvent", event); }
}

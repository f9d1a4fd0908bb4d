/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

import android.content.Context;

public class InvestigationTracker {
    public static void track(Context context, String key) { Logger.debug("Investigation", key); }
}

/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

import android.util.Log;

public class DebugLog {
    public static void log(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void log(String label, String value, String tag) { Log.d(tag, label + value); }
}

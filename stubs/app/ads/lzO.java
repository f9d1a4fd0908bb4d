/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

import android.util.Log;

/** Logger. */
public class lzO {
    public static void DAG(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
}

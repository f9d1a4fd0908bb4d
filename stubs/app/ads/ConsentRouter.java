/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

import android.content.Context;

/** Hands the start-up over to the consent flow: the stand-in only logs. */
public class ConsentRouter {
    public ConsentRouter(Context context, String tag, Object callback) {
        Logger.log(tag, "consent flow");
    }
}

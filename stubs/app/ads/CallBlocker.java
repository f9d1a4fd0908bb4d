/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

import android.content.Context;

import com.calldorado.CalldoradoApplication;

public class CallBlocker {
    private static CallBlocker instance;
    private final Context context;
    private boolean blocked;

    private CallBlocker(Context context) { this.context = context; }

    public static synchronized CallBlocker getInstance(Context context) {
        if (instance == null) instance = new CallBlocker(context.getApplicationContext());
        return instance;
    }

    public boolean isHangUpEnabled() { return CalldoradoApplication.d(context).a.b().hangUp; }

    public void setBlocked(boolean blocked) { this.blocked = blocked; }
}

/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.permissions;

import android.content.Context;

public class CalldoradoPermissionHandler {
    /** SDK start-up entry: records that the host started the SDK. */
    public static void a(Context context, Object callback, Object extra) {
        context.getSharedPreferences("calldorado_conditions", Context.MODE_PRIVATE).edit()
                .putBoolean("sdk_started", true).apply();
    }
}

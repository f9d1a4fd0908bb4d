/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.util;

import android.content.Context;

public class PermissionsUtil {
    public static void updateConditions(Context context, boolean accepted, boolean fromHost) { }
    public static void reportConditions(Context context, String conditions) { }
}

/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado;

import android.app.Activity;
import android.content.Intent;

import com.calldorado.ui.settings.SettingsActivity;

public class hSr {
    /** Opens the SDK's call-information settings. */
    public static void c(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}

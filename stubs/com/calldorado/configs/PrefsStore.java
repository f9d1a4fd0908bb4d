/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.configs;

import android.content.SharedPreferences;

public class PrefsStore {
    /** Saves one value (String, Boolean, Long or Integer) under key, at once when commit is set. */
    public static void save(String key, Object value, boolean commit, SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else editor.putString(key, value == null ? null : value.toString());
        if (commit) editor.commit(); else editor.apply();
    }
}

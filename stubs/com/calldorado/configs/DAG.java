/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.configs;

import android.content.SharedPreferences;

public class DAG {
    /** Saves a long setting. */
    public static void b(String key, long value, boolean commit, SharedPreferences prefs) {
        PrefsStore.save(key, value, commit, prefs);
    }
}

/*
 * Package-private names of SharedPreferences keys, visible only inside com.dorvitra.applock.util.
 * KEY_PATTERN_DEFAULT and KEY_PIN_DEFAULT are fallback values, not keys. KEY_EXITTIME_DEFAULT is a
 * key.
 */
package com.dorvitra.applock.util;

public class SharedPreferencesContentKey {
    static final String KEY_LOCKTYPE = "_lock_type";
    static final String KEY_CURRENT_THEME = "_current_theme";
    static final String KEY_PATTERN = "pattern";
    static final String KEY_PATTERN_DEFAULT = "NA";
    static final String KEY_PATTERN_NEW = "patternnew";
    static final String KEY_EXITTIME_DEFAULT = "_exitTime";
    static final String KEY_PIN = "pin";
    static final String KEY_PIN_DEFAULT = "1234";
    static final String KEY_ANS = "ans";
    static final String KEY_VIBRATION = "vibration";
    static final String SET_DEFAULT_FIRST_TIME = "setDefaultFirstTime";
    static final String BREAK_TIME_KEY = "break_time_key";
    static final String BREAKIN_COUNT_KEY = "key_breakin_count";

}

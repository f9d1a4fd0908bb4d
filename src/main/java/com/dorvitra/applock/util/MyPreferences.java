/*
 * Wraps the app's default SharedPreferences in a lazily created singleton, pairing typed getters
 * with setters that write and commit at once. Every writer shares one Editor, including code
 * elsewhere that puts values through the public editor field. Because of this, each commit also
 * writes anything another caller put but had not yet committed. Keys and fallback values come from
 * SharedPreferencesContentKey, apart from the literal "finger_print".
 */
package com.dorvitra.applock.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MyPreferences {
    public static volatile MyPreferences instance;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    public MyPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    /**
     * Only the first call uses the context. Later calls return the existing instance whatever
     * context they pass.
     */
    public static MyPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (MyPreferences.class) {
                if (instance == null) {
                    instance = new MyPreferences(context);
                }
            }
        }
        return instance;
    }

    public int getExitTime() {
        // KEY_EXITTIME_DEFAULT names the key, not a value. An unset setting reads as 0, and
        // FingerprintHandler acts only on 1 to 6.
        return preferences.getInt(SharedPreferencesContentKey.KEY_EXITTIME_DEFAULT, 0);
    }

    public void setLockType(int lockType) {
        editor.putInt(SharedPreferencesContentKey.KEY_LOCKTYPE, lockType);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    public int getLockType() {
        return preferences.getInt(SharedPreferencesContentKey.KEY_LOCKTYPE, 0);
    }

    public void setPattern(String pattern) {
        editor.putString(SharedPreferencesContentKey.KEY_PATTERN, pattern);
        editor.commit();
    }

    public String getPattern() {
        // With nothing stored this returns KEY_PATTERN_DEFAULT rather than null, so an unset
        // pattern reads as that marker.
        return preferences.getString(SharedPreferencesContentKey.KEY_PATTERN, SharedPreferencesContentKey.KEY_PATTERN_DEFAULT);
    }

    public boolean isPatternNew() {
        return preferences.getBoolean(SharedPreferencesContentKey.KEY_PATTERN_NEW, false);
    }

    /**
     * The hide-pattern switch; SettingSwitchListener stores it under "patternnew".
     */
    public boolean isHidePassword() {
        return isPatternNew();
    }

    public int getCurrentTheme() {
        return preferences.getInt(SharedPreferencesContentKey.KEY_CURRENT_THEME, 0);
    }

    public String getPin() {
        return preferences.getString(SharedPreferencesContentKey.KEY_PIN, SharedPreferencesContentKey.KEY_PIN_DEFAULT);
    }

    public String getAnswer() {
        return preferences.getString(SharedPreferencesContentKey.KEY_ANS, "");
    }

    public String getSecurityAnswer() {
        // Same stored value as getAnswer; an unset answer reads as an empty string.
        return getAnswer();
    }

     public boolean isVibration() {
        return preferences.getBoolean(SharedPreferencesContentKey.KEY_VIBRATION, false);
    }

    public boolean isSetDefaultFirstTime() {
        // Reads true until something stores false under this key.
        return preferences.getBoolean(SharedPreferencesContentKey.SET_DEFAULT_FIRST_TIME, true);
    }

    public int getBreakTime() {
        // An unset break time reads as 2.
        return preferences.getInt(SharedPreferencesContentKey.BREAK_TIME_KEY, 2);
    }

     public void setBreakTime(int breakTime) {
        editor.putInt(SharedPreferencesContentKey.BREAK_TIME_KEY, breakTime);
        editor.commit();
    }

    public void setIsFingerPrint(boolean isFingerPrint) {
        editor.putBoolean("finger_print", isFingerPrint);
        editor.commit();
    }

    public int getBreakinCount() {
        return preferences.getInt(SharedPreferencesContentKey.BREAKIN_COUNT_KEY, 0);
    }

    public void setBreakinCount(int breakinCount) {
        editor.putInt(SharedPreferencesContentKey.BREAKIN_COUNT_KEY, breakinCount);
        editor.commit();
    }
}

package engine.app.fcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * The engine's own preferences: first-run flag, launch count, launch / dashboard screen names,
 * chosen language, notification ids.
 */
public class GCMPreferences {
    private static final String PREF_NAME = "engine_gcm_prefs";
    private static final String KEY_FIRST_TIME = "isFirstTime";
    private static final String KEY_LAUNCH_COUNT = "launchCount";
    private static final String KEY_TRANS_LAUNCH = "TransLaunch";
    private static final String KEY_DASHBOARD_PATH = "DashboardPath";
    private static final String KEY_LANGUAGE = "languagePosition";

    public final Context context;
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    public GCMPreferences(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = this.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        this.sharedPreferences = this.preferences;
        this.editor = this.preferences.edit();
    }

    public boolean isFirstTime() {
        return preferences.getBoolean(KEY_FIRST_TIME, true);
    }

    public boolean isFirstLaunch() {
        return isFirstTime();
    }

    public void setFirstTime(boolean firstTime) {
        editor.putBoolean(KEY_FIRST_TIME, firstTime).commit();
    }

    public int getLaunchCount() {
        return preferences.getInt(KEY_LAUNCH_COUNT, 0);
    }

    public void setLaunchCount(int count) {
        editor.putInt(KEY_LAUNCH_COUNT, count).commit();
    }

    /** The screen the app restarts from: the stored launch screen, else the launcher activity. */
    public String getLaunchClassName() {
        String name = preferences.getString(KEY_TRANS_LAUNCH, null);
        return name != null && !name.isEmpty() ? name : launcherClassName();
    }

    /** The launcher activity of this package. */
    public String launcherClassName() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null && intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        return "";
    }

    public String getDashBoardPath() {
        String path = preferences.getString(KEY_DASHBOARD_PATH, null);
        return path != null && !path.isEmpty() ? path : getLaunchClassName();
    }

    public void setDashBoardPath(String className) {
        editor.putString(KEY_DASHBOARD_PATH, className).commit();
    }

    public int getLocalisedLanguage() {
        return preferences.getInt(KEY_LANGUAGE, 0);
    }

    public void setLanguageLocalisationPosition(int position) {
        editor.putInt(KEY_LANGUAGE, position).commit();
    }
}

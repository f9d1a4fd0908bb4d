package engine.app.server.v2;

import android.content.Context;

import engine.app.fcm.GCMPreferences;

/**
 * Engine state shared across screens: this launch's number and the server mode.
 */
public class DataHubConstant {
    /** Number of the current launch, counted from 1 at the first one. */
    public static int launchCount;
    /** 0 = live server. */
    public static int serverMode;

    public DataHubConstant(Context context) {
        launchCount = new GCMPreferences(context).getLaunchCount();
    }

    /** Counts one more launch and stores it. */
    public static int countLaunch(Context context) {
        GCMPreferences preferences = new GCMPreferences(context);
        launchCount = preferences.getLaunchCount() + 1;
        preferences.setLaunchCount(launchCount);
        return launchCount;
    }
}

package engine.app;

import android.app.Application;

import com.squareup.picasso.Picasso;

import engine.app.fcm.FCMController;
import engine.app.server.v2.DataHubConstant;

/**
 * The engine's Application base. Its start-up loads the stored launch count into
 * DataHubConstant.launchCount, so the launch-count rules read it from the first screen on (the
 * splash's AHandler.cacheFullAd counts each new launch), and schedules the engine's notification
 * alarms.
 */
public class EngineAppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new DataHubConstant(this);
        FCMController.scheduleNotificationAlarms(this);
        // Picasso takes its context from its content provider; a host that creates providers
        // only on first use (Robolectric) has not run it yet, so the instance is set up here.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
        }
    }
}

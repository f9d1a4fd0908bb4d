/*
 * The constructor does the whole posting job. It makes sure the channel exists, builds a launch
 * intent with the click extras, wraps that intent in a PendingIntent keyed by a number taken from
 * the message id, and posts the notification under the same number. The static part schedules
 * repeating alarms for two receivers and skips any alarm whose PendingIntent already exists.
 */
package engine.app.fcm;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import engine.app.receiver.FirebaseAlarmReceiver;
import engine.app.receiver.TopicAlarmReceiver;

/**
 * Posts the notification that the engine server sent. Tapping it opens the launcher activity with
 * the notification's click_type / click_value, which the launch chain hands to the dashboard's
 * deep-link handling.
 */
public class FCMController {
    public static final String CHANNEL_ID = "engine_notifications";

    public FCMController(Context context, NotificationUIResponse response) {
        NotificationUIResponse.NotificationData data = response.data;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating one that already exists keeps it as it is,
        // so doing this on every post is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // An app with no launcher activity gets no notification at all.
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("click_type", data.clickType);
        intent.putExtra("click_value", data.clickValue);
        // One number serves as both the PendingIntent request code and the notification id. Two
        // messages with the same id replace each other's notification, and with
        // FLAG_UPDATE_CURRENT its extras too. A null id uses 0, so all such messages share one
        // slot.
        int id = data.id != null ? data.id.hashCode() : 0;
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(data.title)
                .setContentText(data.message)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        manager.notify(id, builder.build());
    }

    /**
     * Schedules the two notification alarms once: FirebaseAlarmReceiver twice a day and
     * TopicAlarmReceiver once a day. Called where the engine starts.
     */
    public static void scheduleNotificationAlarms(Context context) {
        schedule(context, FirebaseAlarmReceiver.class, AlarmManager.INTERVAL_HALF_DAY);
        schedule(context, TopicAlarmReceiver.class, AlarmManager.INTERVAL_DAY);
    }

    private static void schedule(Context context, Class<?> receiver, long interval) {
        Intent intent = new Intent(context, receiver);
        // FLAG_NO_CREATE only looks for an existing match. A non-null result is taken to mean the
        // alarm is already set, so repeated start-up calls don't reset the schedule. Request code
        // 0 is shared, but the two receivers' intents differ by component, so they don't match
        // each other.
        if (PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null) {
            return;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first alarm fires one interval from now, not at once. Inexact repeating lets the
        // system batch alarms, and RTC_WAKEUP wakes the device for them.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, pendingIntent);
    }
}

/*
 * Runs the app lock as a started service: on Android 8 and later onCreate posts a notification and
 * enters the foreground, then hands the base context to the shared lock screen manager to
 * initialize. START_STICKY asks the system to restart it after it is killed. onDestroy unregisters
 * the manager's receivers, stops observation, removes any shown overlay and clears the manager's
 * fields, so the manager must be non-null when onCreate reaches its initialize call.
 */
package com.dorvitra.applock.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dorvitra.applock.R
import com.dorvitra.applock.activity.MainActivity
import com.dorvitra.applock.helper.AppLockManager

class LockService : Service() {

    // ****************************************************
    // Service Lifecycle
    // ****************************************************
    override fun onBind(intent: Intent): IBinder? {
        // Returning null makes the service start-only; clients cannot bind to it.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    override fun onCreate() {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.O) {
            AppLockManager.getInstance().lockScreenManager?.let { lockScreenManager ->
                val context: Context? = baseContext
                var notification: Notification? = null
                if (context != null) {
                    // Created only when missing; onDestroy clears it, so each fresh start builds a
                    // new one.
                    if (lockScreenManager.serviceNotificationManager == null) {
                        lockScreenManager.serviceNotificationManager = ServiceNotificationManager(context)
                    }
                    val serviceNotificationManager = lockScreenManager.serviceNotificationManager
                    if (serviceNotificationManager != null) {
                        val notificationContext = serviceNotificationManager.context
                        if (sdkInt >= Build.VERSION_CODES.O) {
                            // Recreating a channel with an existing ID updates it rather than
                            // adding another.
                            val channel = NotificationChannel(
                                "CHANNEL_ID_APP_LOCK_SERVICE",
                                "name",
                                NotificationManager.IMPORTANCE_LOW
                            )
                            channel.description = "description"
                            val notificationManager =
                                notificationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            notificationManager.createNotificationChannel(channel)
                        }
                        val intent = Intent(notificationContext, MainActivity::class.java)
                        // From Android 12 a PendingIntent must state its mutability, so
                        // FLAG_IMMUTABLE is used there; older versions update an existing intent
                        // instead.
                        val pendingIntent = if (sdkInt >= Build.VERSION_CODES.S) {
                            PendingIntent.getActivity(notificationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                        } else {
                            PendingIntent.getActivity(notificationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                        }
                        val builtNotification = NotificationCompat.Builder(notificationContext, "CHANNEL_ID_APP_LOCK_SERVICE")
                            .setSmallIcon(R.drawable.notification_icon)
                            .setContentTitle(notificationContext.getString(R.string.notification_permission_need_title))
                            .setContentText(notificationContext.getString(R.string.notification_permission_need_description))
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setContentIntent(pendingIntent)
                            .build()
                        // Both contexts belong to this app, so posting under ID 1 twice targets
                        // one notification, the same ID startForeground uses.
                        NotificationManagerCompat.from(notificationContext).notify(1, builtNotification)
                        NotificationManagerCompat.from(context).notify(1, builtNotification)
                        notification = builtNotification
                    }
                }
                if (notification != null) {
                    startForeground(1, notification)
                }
            }
        }
        // initialize runs after super.onCreate and needs a non-null lock screen manager, since !!
        // throws otherwise.
        super.onCreate()
        AppLockManager.getInstance().lockScreenManager!!.initialize(baseContext)
    }

    override fun onDestroy() {
        AppLockManager.getInstance().lockScreenManager?.let { lockScreenManager ->
            val context: Context? = baseContext
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so this relies on both having been registered earlier.
            context?.unregisterReceiver(lockScreenManager.packageReceiver)
            context?.unregisterReceiver(lockScreenManager.screenReceiver)
            lockScreenManager.stopObserving()
            // The overlay is taken off the window manager only while shown, and
            // removeViewImmediate removes it synchronously before the fields below are cleared.
            if (lockScreenManager.isOverlayShown) {
                lockScreenManager.isOverlayShown = false
                lockScreenManager.windowManager?.removeViewImmediate(lockScreenManager.overlayView)
            }
            // Drops the shared manager's references to the context, views and system services, and
            // sets lastPackageName to an empty string.
            lockScreenManager.context = null
            lockScreenManager.appForegroundObservable = null
            lockScreenManager.appsList = null
            lockScreenManager.serviceNotificationManager = null
            lockScreenManager.lockedPackages = null
            lockScreenManager.lockView = null
            lockScreenManager.lockListener = null
            lockScreenManager.isLocked = false
            lockScreenManager.isOverlayShown = false
            lockScreenManager.windowManager = null
            lockScreenManager.layoutParams = null
            lockScreenManager.layoutInflater = null
            lockScreenManager.overlayView = null
            lockScreenManager.lastPackageName = ""
            lockScreenManager.appIcon = null
            lockScreenManager.appName = null
            lockScreenManager.usageStatsManager = null
        }
        super.onDestroy()
    }

}

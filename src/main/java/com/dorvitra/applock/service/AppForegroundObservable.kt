package com.dorvitra.applock.service

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context

class AppForegroundObservable(private val context: Context) {

    /**
     * The last foreground package get() found; null until it finds one.
     */
    var foregroundPackage: String? = null

    /**
     * The package of the last activity moved to the foreground in the usage events of the last
     * minute, or the one found before; "" when none is known (the Rx map may not return null).
     */
    fun get(): String {
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager?
        val now = System.currentTimeMillis()
        val events = usageStatsManager?.queryEvents(now - 60_000L, now)
        val event = UsageEvents.Event()
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                foregroundPackage = event.packageName
            }
        }
        return foregroundPackage ?: ""
    }

}

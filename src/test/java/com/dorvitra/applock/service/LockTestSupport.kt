/*
 * Sets up the lock tests under Robolectric and tears them down again. startService clears the
 * cached singletons, installs two packages, writes the first-run flags and any extra preferences,
 * and marks one package locked. It then creates LockService and waits until its LockScreenManager
 * holds the locked list and the layout params. After that, bringToFront adds a resumed usage event
 * for the service's poll to find, and showOverlayFor waits until the overlay is attached. The main
 * looper is driven only by waitUntil and idleFor, and stopService ends the service with its poll
 * threads.
 */
package com.dorvitra.applock.service

import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.dorvitra.applock.db.AppDatabase
import com.dorvitra.applock.helper.AppLockManager
import com.dorvitra.applock.helper.LockScreenManager
import com.dorvitra.applock.helper.ReadWriteAppsList
import com.dorvitra.applock.util.MyPreferences
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/**
 * The common start of the lock tests: the app's own state (a set pattern, overlay permission,
 * locked apps) and the running LockService, whose foreground poll reads the usage events that
 * [bringToFront] adds.
 */
object LockTestSupport {
    /**
     * Both packages are installed by startService, but only LOCKED is marked locked, so FREE is an
     * installed app outside the locked list.
     */
    const val LOCKED = "com.example.locked"
    const val FREE = "com.example.free"

    val context: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Null until startService runs and again after stopService, so a second stopService call does
     * nothing.
     */
    private var service: ServiceController<LockService>? = null

    /** Ends the service, and with it the foreground poll's threads. */
    fun stopService() {
        service?.destroy()
        service = null
    }

    /**
     * Nulling these makes the next getInstance calls build preferences, lock manager and Room
     * database afresh; the database keeps its instance in a private static INSTANCE field, so it
     * is cleared by reflection.
     */
    fun resetSingletons() {
        MyPreferences.instance = null
        AppLockManager.sInstance = null
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    fun install(vararg packages: String) {
        packages.forEach { name ->
            shadowOf(context.packageManager).installPackage(PackageInfo().apply {
                // The label is the package name itself, so the locked app shows as
                // "com.example.locked".
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = name }
            })
            shadowOf(context.packageManager).setApplicationIcon(name, ColorDrawable(Color.GREEN))
        }
    }

    /** First run done (pattern page left), overlays allowed, [LOCKED] locked; then the service. */
    fun startService(prefs: Map<String, Any> = emptyMap()): LockScreenManager {
        resetSingletons()
        install(LOCKED, FREE)
        val editor = MyPreferences.getInstance(context).editor
        // Both flags are written before the caller's prefs, so a caller can still override either
        // key through the map.
        editor.putBoolean("set_pattern_page", false).putBoolean("setDefaultFirstTime", false)
        // Booleans and Ints keep their type; any other value, for example the Long 5L, is stored
        // as the string "5".
        prefs.forEach { (key, value) ->
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                else -> editor.putString(key, value.toString())
            }
        }
        // commit writes synchronously, so the values are stored before the service below is
        // created and reads them.
        editor.commit()
        ShadowSettings.setCanDrawOverlays(true)
        ReadWriteAppsList(context).setPackageLocked(LOCKED, true)
        service = Robolectric.buildService(LockService::class.java).create()
        val manager = AppLockManager.getInstance().lockScreenManager
        // The manager is ready for bringToFront only once both values are set; until then
        // waitUntil keeps idling the main looper.
        waitUntil { manager.lockedApps != null && manager.layoutParams != null }
        return manager
    }

    fun bringToFront(packageName: String) {
        val usage = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        // The event is stamped one millisecond before now, so it already lies in the past when the
        // service queries up to the current time.
        shadowOf(usage).addEvent(packageName, System.currentTimeMillis() - 1, UsageEvents.Event.ACTIVITY_RESUMED)
    }

    fun showOverlayFor(manager: LockScreenManager, packageName: String = LOCKED): PinLockOverlayView {
        bringToFront(packageName)
        // The !! ends the test with a NullPointerException if the manager has no overlay view once
        // it is ready.
        val overlay = manager.overlayView!!
        waitUntil { overlay.parent != null }
        return overlay
    }

    /** Lets the background threads run and the main looper work through what they post. */
    fun waitUntil(condition: () -> Boolean) {
        // Up to 500 rounds of idling plus a 20 ms sleep give the background threads about 10 s of
        // real time before the test fails.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not reached")
    }

    fun idleFor(millis: Long) {
        // Moves the main looper's clock forward by millis and runs every post that falls due in
        // that span, without sleeping for real.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }
}

package com.dorvitra.applock.helper

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.WindowManager

/**
 * Run on its own thread by LockScreenManager.initialize. Flag 1 loads the locked apps: the stored
 * list and the set of locked packages. Flag 0 gets the window manager and the full-screen overlay
 * window parameters (focusable, so the overlay gets the Back key).
 */
class LockScreenSetupTask(
    private val manager: LockScreenManager,
    private val context: Context,
    private val flag: Int
) : Runnable {

    override fun run() {
        when (flag) {
            1 -> {
                val appsList = ReadWriteAppsList(context)
                manager.appsList = appsList
                manager.lockedApps = appsList.readLockedPackages()?.let { ArrayList(it) }
            }

            else -> {
                manager.windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                @Suppress("DEPRECATION")
                val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    WindowManager.LayoutParams.TYPE_PHONE
                }
                manager.layoutParams = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    type,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT
                )
            }
        }
    }
}

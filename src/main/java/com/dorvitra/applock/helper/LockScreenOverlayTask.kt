package com.dorvitra.applock.helper

/**
 * Posted to the main thread by LockScreenManager: flag 0 adds the lock overlay to the window
 * manager, flag 1 removes it.
 */
class LockScreenOverlayTask(
    private val manager: LockScreenManager,
    private val flag: Int
) : Runnable {

    override fun run() {
        val overlayView = manager.overlayView ?: return
        val windowManager = manager.windowManager ?: return
        when (flag) {
            0 -> {
                if (overlayView.parent == null) {
                    windowManager.addView(overlayView, manager.layoutParams ?: return)
                }
            }

            else -> {
                if (overlayView.parent != null) {
                    windowManager.removeViewImmediate(overlayView)
                }
            }
        }
    }
}

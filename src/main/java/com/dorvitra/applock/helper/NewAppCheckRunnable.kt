/*
 * Checks whether a newly installed package is locked and, if not, shows a window for it. Mode 0
 * reads the locked list and posts a mode-1 copy of itself to manager.handler. Mode 1 removes any
 * existing window and then adds the new-app window.
 */
package com.dorvitra.applock.helper

// mode 0 checks whether the installed app is still unlocked, any other mode shows the new app window
class NewAppCheckRunnable(
        val manager: LockScreenManager,
    val packageName: String,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0      -> {
                // A null list skips the check entirely, so no window is posted.
                val packageList = manager.appsList?.readLockedPackages()

                if (packageList != null &&
                    !packageList.contains(packageName)
                ) {
                    manager.handler?.post(NewAppCheckRunnable(manager, packageName, 1))
                }
            }
            else -> {

                manager.removeNewAppWindow()
                // newAppWindowShowing is set before addView, so a second mode-1 run skips adding
                // the window again.
                if (!manager.newAppWindowShowing) {
                    manager.newAppWindowShowing = true

                    manager.windowManager?.let { windowManager ->
                        manager.newAppWindow?.let { window ->
                            manager.layoutParams?.let { params ->
                                window.setAppIconAndTitle(packageName)
                                windowManager.addView(window, params)
                            }
                        }
                    }
                }
            }
        }
    }
}

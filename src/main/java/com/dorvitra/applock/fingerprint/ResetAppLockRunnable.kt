/*
 * A Runnable whose job is fixed by the constructor used. Built from a ResetSettingListener, it
 * wipes the saved preferences, empties the stored locked-package set and restarts the launcher
 * activity. Built from a PinLockOverlayView, it launches the fingerprint screen. The private
 * constructor ties each mode to its caller's type, so the casts in run match.
 */
package com.dorvitra.applock.fingerprint

import android.content.Intent
import android.util.Log
import com.dorvitra.applock.helper.AppLockManager
import com.dorvitra.applock.service.PinLockOverlayView
import java.io.ObjectOutputStream

class ResetAppLockRunnable private constructor(private val caller: Any,private val mode:Int) : Runnable {

    constructor(listener: ResetSettingListener) : this(listener, 0)

    constructor(view: PinLockOverlayView) : this(view, 1)

    override fun run() {
        when(mode){
            0->{
                // Clear the saved settings and the locked apps list, then restart the app
                val resetSettingListener = caller as  ResetSettingListener
                val page = resetSettingListener.page
                // clear only queues the removal of every key; the following commit applies it.
                page.preferences.editor.clear()
                page.preferences.editor.commit()
                val appsList = page.appsList
                val lockedPackages: HashSet<String>? = appsList.readLockedPackages()
                if (lockedPackages != null) {
                    lockedPackages.clear()
                    val context = appsList.context
                    if (context != null) {
                        // Mode 0 is MODE_PRIVATE, which replaces the file, so the emptied set is
                        // serialized over the old contents and then read back so the lock-screen
                        // manager's lockedApps list matches the disk.
                        val openFileOutput = context.openFileOutput(appsList.fileName, 0)
                        if (openFileOutput != null) {
                            val objectOutputStream = ObjectOutputStream(openFileOutput)
                            objectOutputStream.writeObject(lockedPackages)
                            objectOutputStream.flush()
                            objectOutputStream.close()
                            AppLockManager.getInstance().lockScreenManager?.lockedApps =
                                page.appsList.readLockedPackages()?.let { ArrayList<String>(it) }
                        }
                    }
                }
                val intent = Intent()
                intent.setClassName(page.activity!!, page.gcmPreferences.launcherClassName())
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // The current activity finishes before the launcher starts, and NEW_TASK together
                // with CLEAR_TASK makes the launcher open on a fresh task.
                page.activity!!.finish()
                page.activity!!.startActivity(intent)
            }1->{
            val pinLockOverlayView = caller as  PinLockOverlayView
            Log.d("PinLockOverlayView","A13 Background startFingerPrintActivity ")
            pinLockOverlayView.startFingerPrintActivity()
        }
        }
    }
}

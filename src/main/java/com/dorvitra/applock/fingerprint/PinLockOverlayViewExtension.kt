/*
 * Launches FingerPrintActivity as a new task from the overlay view's context; any Throwable raised
 * during the launch is printed and logged rather than passed on.
 */
package com.dorvitra.applock.fingerprint

import android.content.ComponentName
import android.content.Intent
import android.util.Log
import com.dorvitra.applock.activity.FingerPrintActivity
import com.dorvitra.applock.service.PinLockOverlayView

fun PinLockOverlayView.startFingerPrintActivity() {
    try {

        val intent = Intent()
        intent.component = ComponentName(context, FingerPrintActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(4194304)
        context?.startActivity(intent)
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("PinLockOverlayView", "A13 Background startFingerPrintActivity " + e.message)

    }
}

/*
 * Receives CameraX results for a capture tied to a lock overlay, records each saved image as a
 * HiddenItem row for the locked package, and announces it with a local broadcast. The database
 * insert runs in an IO coroutine, off the thread that delivers the callback.
 */
package com.dorvitra.applock.service

import android.content.Intent
import android.util.Log

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dorvitra.applock.model.HiddenItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TakePhotoCallback(private val overlay: PinLockOverlayView) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        var path = output.savedUri.toString()
        if (path.startsWith("file://")) {
            path = path.substring(7)
        }
        CoroutineScope(Dispatchers.IO).launch {
            saveImageInDb(path)
        }
    }

    override fun onError(exc: ImageCaptureException) {
        Log.d("PinLockOverlayView", "A13 onError ${exc.message} $exc")
    }

    /**
     * Skipped when the overlay has no context or the path is empty. The row gets id 0, the current
     * time and imageViewed false; the broadcast then tells in-process listeners on
     * pinLockOverlayView_action that a capture was stored.
     */
    private fun saveImageInDb(path: String) {
        overlay.context?.let { context ->
            Log.d("PinLockOverlayView", "A13 saveImageInDb 0000")
            if (path != "") {
                Log.d("PinLockOverlayView", "A13 saveImageInDb 1111")
                val installTime = System.currentTimeMillis()
                val hiddenItem = HiddenItem(0, overlay.appPackageName, iconPath = path, installTime = installTime,imageViewed = false)
                overlay.database?.hideItemDao()?.insert(hiddenItem)
                val intent = Intent("pinLockOverlayView_action").apply {
                    putExtra("image_capture", true)
                }
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

                Log.d("PinLockOverlayView", "A13 saveImageInDb 2222")
            }
        }
    }
}

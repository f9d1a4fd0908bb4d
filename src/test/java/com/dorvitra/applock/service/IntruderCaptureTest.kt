/*
 * Checks intruder photos on the lock overlay, with the capture switch on and a break-in count set.
 * Wrong PIN entries up to that count save one photo, one database row and one local broadcast,
 * then reset the counter. With the switch off, the count still rises but nothing is saved. The
 * camera classes are replaced by the shadows named in the config, whose takePicture writes a small
 * file where it is asked to.
 */
package com.dorvitra.applock.service

import android.Manifest
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorvitra.applock.db.AppDatabase
import com.dorvitra.applock.model.HiddenItem
import com.dorvitra.applock.service.LockTestSupport.LOCKED
import com.dorvitra.applock.service.LockTestSupport.context
import com.dorvitra.applock.service.LockTestSupport.idleFor
import com.dorvitra.applock.service.LockTestSupport.showOverlayFor
import com.dorvitra.applock.service.LockTestSupport.startService
import com.dorvitra.applock.service.LockTestSupport.waitUntil
import com.dorvitra.applock.util.MyPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowProcessCameraProviderCompanion::class, ShadowImageCapture::class])
class IntruderCaptureTest {

    @After
    fun stopService() {
        LockTestSupport.stopService()
    }

    private fun rows(): List<HiddenItem> =
        Executors.newSingleThreadExecutor().submit<List<HiddenItem>> { AppDatabase.getInstance(context).hideItemDao().all }.get()

    private fun photos(): List<File> =
        context.getExternalFilesDir("HiddenCamera")?.listFiles()?.toList() ?: emptyList()

    private fun PinLockOverlayView.enterWrongPin() {
        // Four presses of key one give 1111, never the PIN 2580. The 500 ms idle lets the entry be
        // checked.
        repeat(4) { binding.keyOne.performClick() }
        idleFor(500)
    }

    @Test
    fun wrongEntriesUpToTheSetCountSaveOnePhotoAndOneRow() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val manager = startService(mapOf("pin" to "2580", "key_checked" to true, "break_time_key" to 2))
        var broadcasts = 0
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context?, intent: Intent?) {
                if (intent?.getBooleanExtra("image_capture", false) == true) broadcasts++
            }
        }, IntentFilter("pinLockOverlayView_action"))
        val overlay = showOverlayFor(manager)
        // Waits until the overlay has its ImageCapture before any wrong entry is made.
        waitUntil { overlay.imageCapture != null }

        overlay.enterWrongPin()
        waitUntil { MyPreferences.getInstance(context).breakinCount == 1 }
        // With break_time_key 2, one wrong entry only raises breakinCount to 1 and takes no photo.
        assertEquals(0, photos().size)
        overlay.enterWrongPin()
        // The second wrong entry reaches the count, so the row, the saved file and a broadcast
        // carrying image_capture must all appear.
        waitUntil { rows().isNotEmpty() && broadcasts == 1 }

        val row = rows().single()
        assertEquals(LOCKED, row.packageName)
        assertEquals(photos().single().path, row.iconPath)
        assertTrue(row.installTime > 0)
        assertEquals(0, MyPreferences.getInstance(context).breakinCount)
    }

    @Test
    fun withTheSwitchOffNothingIsSaved() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val manager = startService(mapOf("pin" to "2580", "key_checked" to false, "break_time_key" to 2))
        val overlay = showOverlayFor(manager)
        waitUntil { overlay.imageCapture != null }

        overlay.enterWrongPin()
        overlay.enterWrongPin()
        waitUntil { MyPreferences.getInstance(context).breakinCount == 2 }
        // Extra idle time lets any late save show up before the test checks that none happened.
        idleFor(100)
        assertEquals(0, photos().size)
        assertEquals(0, rows().size)
    }
}

/*
 * Drives the screen that shows one hidden photo. A photo file and a matching database row are
 * created first, then the screen is opened on that path. The test checks that sharing starts an
 * ACTION_SEND carrying a content URI, and that confirming delete removes both the file and the row
 * and finishes the screen.
 */
package com.dorvitra.applock.activity

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dorvitra.applock.R
import com.dorvitra.applock.db.AppDatabase
import com.dorvitra.applock.model.HiddenItem
import com.dorvitra.applock.service.LockTestSupport
import com.dorvitra.applock.service.LockTestSupport.context
import com.dorvitra.applock.service.LockTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HiddenImageActivityTest {

    /**
     * Queries the rows on a fresh single-thread executor and blocks on get(), so the database is
     * read off the test's main thread.
     */
    private fun rows(): List<HiddenItem> =
        Executors.newSingleThreadExecutor().submit<List<HiddenItem>> { AppDatabase.getInstance(context).hideItemDao().all }.get()

    @Test
    fun onePhotoIsSharedAndDeleted() {
        // Clears the shared singletons so a database instance and its rows from an earlier test
        // cannot leak in; otherwise the final count of zero could fail.
        LockTestSupport.resetSingletons()
        val photo = File(context.getExternalFilesDir("HiddenCamera")!!.also { it.mkdirs() }, "3000.jpg")
        photo.writeBytes(byteArrayOf(1, 2, 3))
        Executors.newSingleThreadExecutor().submit {
            AppDatabase.getInstance(context).hideItemDao().insert(HiddenItem(packageName = "com.example.locked", iconPath = photo.path))
        }.get()
        // The photo path goes under the extra the screen reads to choose what to show, share and
        // delete.
        val intent = Intent(context, HiddenImageActivity::class.java).putExtra("hidden_image", photo.path)
        val activity = Robolectric.buildActivity(HiddenImageActivity::class.java, intent).setup().get()

        activity.findViewById<View>(R.id.share).performClick()
        // The started intent wraps the real send intent in EXTRA_INTENT, so it is unwrapped before
        // its action and stream are checked.
        @Suppress("DEPRECATION")
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        assertEquals("content", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)

        // Delete finishes its work asynchronously, so the test waits for the screen to finish
        // before it checks the file and the row.
        activity.findViewById<View>(R.id.delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }
        assertFalse(photo.exists())
        assertEquals(0, rows().size)
    }
}

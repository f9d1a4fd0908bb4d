package com.dorvitra.hidemedia.vault2

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import androidx.recyclerview.widget.RecyclerView
import com.dorvitra.hidemedia.MediaHiderActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.db.DatabaseClient
import com.dorvitra.hidemedia.main.db.AppDatabase
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

/** What the tests of the audio, document and APK screens share: the device, the vault screen, waiting. */
object VaultScreens {

    val storage: File get() = Environment.getExternalStorageDirectory()

    /** Puts a file with some bytes on the shadowed external storage. */
    fun putFile(relativePath: String, size: Int = 2048): File {
        val file = File(storage, relativePath)
        file.parentFile?.mkdirs()
        file.writeBytes(ByteArray(size) { (it % 251).toByte() })
        return file
    }

    /** Storage access granted, the device's media index answering from the shadowed storage, every file playable for a minute. */
    fun device() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
        // the all-files access check asks about the first external volume
        ShadowEnvironment.addExternalDir("emulated")
        Robolectric.setupContentProvider(MediaIndex::class.java, MediaStore.AUTHORITY)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        DatabaseClient.instance = null
    }

    fun startVault(): ActivityController<MediaHiderActivity> {
        val controller = Robolectric.buildActivity(MediaHiderActivity::class.java).setup()
        idle()
        return controller
    }

    /** Lets the main looper (50 ms of its clock a round) and the background loads run until [done] holds. */
    fun settle(done: () -> Boolean): Boolean {
        repeat(300) {
            step()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** About 0.6 s of the main looper's clock, with the background loads running alongside. */
    fun idle() = repeat(12) {
        step()
        Thread.sleep(20)
    }

    private fun step() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    fun click(activity: Activity, id: Int) {
        val view = activity.findViewById<View>(id)
            ?: throw AssertionError("no view ${activity.resources.getResourceName(id)} on screen")
        view.performClick()
        idle()
    }

    /** Confirms the open delete prompt; the screen's own progress shows, and is handed back to wait on. */
    fun confirmDelete(activity: MediaHiderActivity): Dialog {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete).performClick()
        val progress = activity.progressDialog!!
        assertTrue(progress.isShowing)
        return progress
    }

    /** The rows a list shows, laid out as on a phone screen. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        val count = list.adapter?.itemCount ?: 0
        return (0 until count).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** Room answers off the main thread only, as in the app. */
    fun <T> db(query: (AppDatabase) -> T): T =
        Executors.newSingleThreadExecutor().submit<T> {
            query(DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).database)
        }.get()

    /** The device's media index: files on the shadowed external storage, matched by MIME type. */
    class MediaIndex : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String?>?, sortOrder: String?): Cursor {
            val columns = projection ?: arrayOf(MediaStore.Files.FileColumns.DATA)
            val cursor = MatrixCursor(columns)
            val mime = selectionArgs?.firstOrNull() ?: return cursor
            storage.walkTopDown().filter { it.isFile }.forEach { file ->
                if (MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) == mime) {
                    cursor.addRow(columns.map { column ->
                        when (column) {
                            MediaStore.Files.FileColumns.DATA -> file.path
                            MediaStore.Files.FileColumns.DISPLAY_NAME -> file.name
                            MediaStore.Files.FileColumns.MIME_TYPE -> mime
                            MediaStore.Files.FileColumns.DATE_TAKEN -> file.lastModified().toString()
                            MediaStore.Files.FileColumns._ID -> file.hashCode()
                            else -> null
                        }
                    })
                }
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }
}

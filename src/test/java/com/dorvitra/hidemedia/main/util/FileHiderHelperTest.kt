/*
 * Checks that FileHiderHelper hides and unhides two photos that share one name. Two files, each
 * named a.jpg but in DCIM and Download with different texts, are scanned, hidden and then unhidden
 * through PathListSingleton's selection. All helper calls run on one worker thread, and get()
 * rethrows any assertion failure there as an ExecutionException on the test thread.
 */
package com.dorvitra.hidemedia.main.util

import android.os.Environment
import app.quantum.cleanboost.main.preferences.AppPreference
import com.dorvitra.hidemedia.main.db.DatabaseClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class FileHiderHelperTest {

    /** Two photos with one name from two folders share the one vault folder, and each goes back home. */
    @Test
    fun sameNamedFilesFromTwoFoldersAreKeptApartAndGoBackToTheirOwnFolders() {
        val app = RuntimeEnvironment.getApplication()
        val root = app.filesDir.toPath().resolve("sdcard")
        ShadowEnvironment.setExternalStorageDirectory(root)
        ShadowEnvironment.setExternalStoragePublicDirectory(root)
        // The database client is nulled so that the helper opens a fresh database.
        DatabaseClient.instance = null
        val camera = File(Environment.getExternalStorageDirectory(), "DCIM/a.jpg").apply { parentFile!!.mkdirs(); writeText("camera") }
        val download = File(Environment.getExternalStorageDirectory(), "Download/a.jpg").apply { parentFile!!.mkdirs(); writeText("download") }
        val helper = FileHiderHelper(app, AppPreference(app))

        Executors.newSingleThreadExecutor().submit {
            helper.refreshMediaList(Constants.IMAGE_FILES)
            helper.setPathList(listOf(camera.path, download.path))
            helper.hideOrUnhideAll(true, Constants.IMAGE_FILES)
            val hidden = helper.getNewImagePaths()
            assertEquals(2, hidden.size)
            // Two distinct new paths show that the second a.jpg did not overwrite the first in the
            // shared vault folder.
            assertNotEquals(hidden[0], hidden[1])
            assertEquals(2, helper.getAppPreference().hiddenImageCount())

            // Unhiding acts on the selected paths, here both vault paths.
            PathListSingleton.setSelectedPaths(hidden)
            helper.hideOrUnhideAll(false, Constants.IMAGE_FILES)
            // Each file's own text proves that it went back to its own folder rather than swapping
            // with the other.
            assertEquals("camera", camera.readText())
            assertEquals("download", download.readText())
            assertTrue(helper.getNewImagePaths().isEmpty())
            assertEquals(2, helper.getAppPreference().imageCount())
        }.get()
    }
}

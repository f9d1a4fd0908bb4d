/*
 * Checks unhiding and deleting on the audio, document and APK list screens, starting with files
 * already in the vault. The @Before fills each type's path singleton and calls
 * FileHiderHelper.hideOrUnhideAll with true and that type's key, on one background thread, so the
 * rows are in Room when the activity starts. Three of the tests go through
 * unhideFirstDeleteSecond. There, long press plus Unhide restores the first file, and the menu
 * delete, once confirmed, removes the second from both storage and the vault. The table count is
 * checked after each step. A separate document test unhides two of four files from the All tab
 * after visiting the other tabs.
 */
package com.dorvitra.hidemedia.vault2

import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.RecyclerView
import app.quantum.cleanboost.main.preferences.AppPreference
import com.dorvitra.hidemedia.MediaHiderActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.apk.util.ApkPathListSingleton
import com.dorvitra.hidemedia.audio.util.AudioPathListSingleton
import com.dorvitra.hidemedia.doc.ui.DocPathListSingleton
import com.dorvitra.hidemedia.main.db.AppDatabase
import com.dorvitra.hidemedia.main.db.apkentity.ApkPath
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath
import com.dorvitra.hidemedia.main.db.docentity.DocPath
import com.dorvitra.hidemedia.main.util.FileHiderHelper
import com.dorvitra.hidemedia.main.util.Util
import com.dorvitra.hidemedia.vault2.VaultScreens.click
import com.dorvitra.hidemedia.vault2.VaultScreens.confirmDelete
import com.dorvitra.hidemedia.vault2.VaultScreens.db
import com.dorvitra.hidemedia.vault2.VaultScreens.idle
import com.dorvitra.hidemedia.vault2.VaultScreens.putFile
import com.dorvitra.hidemedia.vault2.VaultScreens.rows
import com.dorvitra.hidemedia.vault2.VaultScreens.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.Executors

/** Each list screen: the first hidden file is unhidden, the other deleted for good. */
@RunWith(RobolectricTestRunner::class)
class UnhideAndDeleteTest {

    /**
     * JUnit builds a new instance for each test, so these lists start empty and hold only that
     * test's files.
     */
    private val audio = mutableListOf<File>()
    private val docs = mutableListOf<File>()
    private val apks = mutableListOf<File>()

    @Before
    fun hideTwoOfEachType() {
        VaultScreens.device()
        // Names start with distinct letters, so rowOf can match rows by title prefix.
        audio += listOf(putFile("Music/a.mp3"), putFile("Music/b.mp3"))
        docs += listOf(putFile("Documents/a.pdf"), putFile("Documents/b.pdf"))
        apks += listOf(putFile("Download/a.apk"), putFile("Download/b.apk"))
        val context = RuntimeEnvironment.getApplication()
        val helper = FileHiderHelper(context, AppPreference(context))
        // The hides run off the main thread, where the database is used. get() blocks until all
        // three finish and rethrows any failure, so the activity never starts on a half-built
        // vault.
        Executors.newSingleThreadExecutor().submit {
            // Each singleton is set just before the call with its own type key.
            AudioPathListSingleton.audioPaths = audio.map { f -> AudioPath().apply { originalPath = f.path; title = f.nameWithoutExtension } }
            helper.hideOrUnhideAll(true, "AUDIO_FILES")
            DocPathListSingleton.allPaths = docs.map { f -> DocPath().apply { originalPath = f.path } }
            helper.hideOrUnhideAll(true, "DOC_FILES")
            ApkPathListSingleton.pathList = apks.map { f -> ApkPath().apply { originalPath = f.path } }
            helper.hideOrUnhideAll(true, "APK_FILES")
        }.get()
    }

    @Test
    fun audioFileIsUnhiddenAndTheOtherDeleted() {
        val activity = VaultScreens.startVault().get()
        click(activity, R.id.rl_audios)
        // The list id and the audio table count make the shared steps specific to audio.
        unhideFirstDeleteSecond(activity, R.id.rv_audio, audio) { it.audioPathDao.all.size }
    }

    @Test
    fun documentIsUnhiddenAndTheOtherDeleted() {
        val activity = VaultScreens.startVault().get()
        click(activity, R.id.rl_docs)
        unhideFirstDeleteSecond(activity, R.id.rv_doc, docs) { it.docPathDao.all.size }
    }

    @Test
    fun unhidingFromTheAllTabLeavesTheStillHiddenDocumentsThenBackLeaves() {
        // A docx and an xlsx join the two pdfs from the @Before, giving four hidden documents.
        val more = listOf(putFile("Documents/c.docx"), putFile("Documents/d.xlsx"))
        val context = RuntimeEnvironment.getApplication()
        Executors.newSingleThreadExecutor().submit {
            DocPathListSingleton.allPaths = more.map { f -> DocPath().apply { originalPath = f.path } }
            FileHiderHelper(context, AppPreference(context)).hideOrUnhideAll(true, "DOC_FILES")
        }.get()
        val activity = VaultScreens.startVault().get()
        click(activity, R.id.rl_docs)
        // a look at the other tabs first, then back to All
        val pager = activity.findViewById<ViewPager2>(R.id.file_hider_pager)
        (listOf(1, 2, 3, 4, 3, 2, 1, 0)).forEach { pager.setCurrentItem(it, false); idle() }
        // The loop above visits every tab and returns to 0, idling after each move so that each
        // page fragment is created. The All page is then found by its tag f0.
        val docsScreen = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        // requireView throws if the All page has no view yet.
        val allTab = docsScreen.childFragmentManager.findFragmentByTag("f0")!!.requireView()
        val list = allTab.findViewById<RecyclerView>(R.id.rv_doc)
        // The four rows are a.pdf, b.pdf, c.docx and d.xlsx.
        assertTrue(settle { rows(list).size == 4 })

        // nothing selected: Unhide asks for a selection
        rowOf(list, docs[0]).performLongClick()
        rowOf(list, docs[0]).performClick()
        allTab.findViewById<View>(R.id.bt_unhide).performClick()
        assertEquals("Please select files first", ShadowToast.getTextOfLatestToast())

        // Still in selection mode, these two clicks select a.pdf and c.docx.
        rowOf(list, docs[0]).performClick()
        rowOf(list, more[0]).performClick()
        allTab.findViewById<View>(R.id.bt_unhide).performClick()
        // Two of the four rows remain, and both originals are back in place.
        assertTrue(settle { db { it.docPathDao.all.size } == 2 && docs[0].exists() && more[0].exists() })
        // Sorting makes the comparison independent of row order.
        assertTrue(settle { titles(list) == listOf("b.pdf", "d.xlsx") })

        // Two back presses are expected to bring the app back to the dashboard after the unhide.
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); idle() }
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_content_main)
        assertEquals(R.id.nav_dashboard, nav.currentDestination?.id)
    }

    @Test
    fun apkIsUnhiddenAndTheOtherDeleted() {
        val activity = VaultScreens.startVault().get()
        click(activity, R.id.rl_apks)
        unhideFirstDeleteSecond(activity, R.id.rv_apk, apks) { it.apkPathDao.all.size }
    }

    private fun unhideFirstDeleteSecond(activity: MediaHiderActivity, listId: Int, files: List<File>, hiddenRows: (AppDatabase) -> Int) {
        val list = activity.findViewById<RecyclerView>(listId)
        assertTrue(settle { rows(list).size == 2 })

        // long press selects the first row; Unhide puts it back where it was
        rowOf(list, files[0]).performLongClick()
        click(activity, R.id.bt_unhide)
        // One row is left and the first original is back in place.
        assertTrue(settle { db(hiddenRows) == 1 && files[0].exists() })

        // long press selects the other; the menu's delete, confirmed, removes it for good
        assertTrue(settle { rows(list).size == 1 })
        rowOf(list, files[1]).performLongClick()
        idle()
        // The delete is reached through the options menu while the row is selected, not through a
        // button.
        shadowOf(activity).clickMenuItem(R.id.action_delete)
        idle()
        // the screen's own progress shows while the file goes, and closes with the list
        val progress = confirmDelete(activity)
        // confirmDelete taps tv_delete in the latest dialog and returns the activity's progress
        // dialog. The delete is finished when the table is empty and that dialog has closed.
        assertTrue(settle { db(hiddenRows) == 0 && !progress.isShowing })
        assertFalse(files[1].exists())
        // The vault copy is gone as well, not just the row.
        assertFalse(File(Util.hiddenMediaPath(files[1].name)).exists())
    }

    /**
     * Titles are sorted so callers can compare against a fixed list.
     */
    private fun titles(list: RecyclerView): List<String> =
        rows(list).map { it.findViewById<android.widget.TextView>(R.id.tv_hider_title).text.toString() }.sorted()

    /**
     * Matches on the name without its extension, since titles may differ from the file name. first
     * throws if no row matches.
     */
    private fun rowOf(list: RecyclerView, file: File): View =
        rows(list).first { row ->
            row.findViewById<android.widget.TextView>(R.id.tv_hider_title).text.toString().startsWith(file.nameWithoutExtension)
        }
}

/*
 * Drives the vault's hide flow end to end under Robolectric. Files are written to shadowed
 * external storage, the vault activity is started, and the audio, document and APK pickers are
 * worked through their own buttons. After each hide the test checks that type's Room table reaches
 * the expected row count, that the original file is gone, and that a file of the same name exists
 * at Util.hiddenMediaPath. VaultScreens.device must run before the activity starts, which the
 * @Before ensures, and every click and wait goes through VaultScreens so the main looper and
 * background loads advance together.
 */
package com.dorvitra.hidemedia.vault2

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorvitra.hidemedia.MediaHiderActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.doc.fragment.FileHiderDocFragment
import com.dorvitra.hidemedia.main.util.Util
import com.dorvitra.hidemedia.vault2.VaultScreens.click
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HideAudioDocsApkTest {

    /**
     * Grants storage permissions, installs the MIME-matching media index and clears
     * DatabaseClient.instance, so each test gets a fresh database client.
     */
    @Before
    fun device() = VaultScreens.device()

    @Test
    fun pickedAudioDocsAndApkMoveIntoTheVaultWithTheirRows() {
        // Files must exist before the activity starts, because the pickers find them through the
        // media index, which walks storage and matches on the MIME type of each extension.
        val songs = listOf(putFile("Music/song_a.mp3"), putFile("Music/song_b.mp3"))
        val pdf = putFile("Documents/report.pdf")
        val word = putFile("Documents/letter.docx")
        val apk = putFile("Download/tool.apk")
        // startVault already idles about 0.6 s of looper time after setup, so the dashboard cards
        // can be clicked straight away.
        val activity = VaultScreens.startVault().get()

        // audio: card, "+", pick both rows, Hide
        click(activity, R.id.rl_audios)
        click(activity, R.id.add_icon_audio)
        // settle polls this lambda for up to 300 rounds; 2 means both songs now have a row in the
        // audio table.
        pickAllRowsAndHide(activity) { db { it.audioPathDao.all.size } == 2 }
        songs.forEach { assertHidden(it) }

        // documents: back to the dashboard, card, "+" on the All tab, select all, Hide
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        click(activity, R.id.rl_docs)
        click(activity, R.id.add_icon_doc)
        // The All list is expected to hold only the two documents, not the moved songs or the apk.
        assertTrue(settle { (activity.findViewById<RecyclerView>(R.id.rv_gallery_picker)?.adapter?.itemCount ?: 0) == 2 })
        // the picker's own tabs sort by type too: PDF on tab 1, Word on tab 2
        assertEquals(listOf("report.pdf"), pickerTabTitles(activity, 1))
        assertEquals(listOf("letter.docx"), pickerTabTitles(activity, 2))
        // A single click on check_box selects both rows before Hide.
        click(activity, R.id.check_box)
        click(activity, R.id.bt_hide)
        assertTrue(settle { db { it.docPathDao.all.size } == 2 })
        assertHidden(pdf)
        assertHidden(word)
        // each lands in its own tab: PDF is tab 1, Word tab 2
        assertTrue(settle { docTabTitles(activity, 1) == listOf("report.pdf") })
        assertEquals(listOf("letter.docx"), docTabTitles(activity, 2))

        // APK: back to the dashboard, card, "+", pick, Hide
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        click(activity, R.id.rl_apks)
        click(activity, R.id.add_icon_apk)
        pickAllRowsAndHide(activity) { db { it.apkPathDao.all.size } == 1 }
        assertHidden(apk)
        // The stored newPath keeps the original file name, so mapping rows to names gives exactly
        // tool.apk.
        assertEquals(listOf("tool.apk"), db { d -> d.apkPathDao.all.map { File(it.newPath).name } })
        // after the document hide, the APK picker still returns to the hidden APK list
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_content_main)
        // The return to the APK list follows the background hide, so this is polled rather than
        // checked once.
        assertTrue(settle { nav.currentDestination?.id == R.id.nav_apk_fragment })
    }

    /**
     * Waits for the picker to fill, taps every row to select it, presses Hide, then polls hidden.
     * It fails if the list stays empty or hidden never holds within the settle window.
     */
    private fun pickAllRowsAndHide(activity: MediaHiderActivity, hidden: () -> Boolean) {
        val list = activity.findViewById<RecyclerView>(R.id.rv_gallery_picker)
        assertTrue(settle { (list.adapter?.itemCount ?: 0) > 0 })
        rows(list).forEach { it.performClick() }
        click(activity, R.id.bt_hide)
        assertTrue(settle(hidden))
    }

    /**
     * A hide counts only when both hold: the original path is gone and the vault holds a file
     * under the same name.
     */
    private fun assertHidden(original: File) {
        assertFalse("$original still in place", original.exists())
        assertTrue("${original.name} not in the vault", File(Util.hiddenMediaPath(original.name)).exists())
    }

    /**
     * ViewPager2's fragment adapter tags each page "f" plus its item id, which by default is its
     * position. A missing screen, page or list gives an empty list.
     */
    private fun pickerTabTitles(activity: MediaHiderActivity, tab: Int): List<String> {
        val picker = currentScreen(activity) ?: return emptyList()
        val list = picker.childFragmentManager.findFragmentByTag("f$tab")?.view?.findViewById<RecyclerView>(R.id.rv_gallery_picker)
            ?: return emptyList()
        return rows(list).map { it.findViewById<TextView>(R.id.tv_hider_title).text.toString() }
    }

    /**
     * The pager is moved without animation and the looper idled so that the page fragment is
     * created and its rows bound before lookup.
     */
    private fun docTabTitles(activity: MediaHiderActivity, tab: Int): List<String> {
        val docs = currentScreen(activity) as? FileHiderDocFragment ?: return emptyList()
        docs.view?.findViewById<ViewPager2>(R.id.file_hider_pager)?.setCurrentItem(tab, false)
        idle()
        val page: Fragment = docs.childFragmentManager.findFragmentByTag("f$tab") ?: return emptyList()
        val list = page.view?.findViewById<RecyclerView>(R.id.rv_doc) ?: return emptyList()
        return rows(list).map { it.findViewById<TextView>(R.id.tv_hider_title).text.toString() }
    }

    /**
     * The NavHostFragment's primaryNavigationFragment is the destination on screen. The cast
     * throws if that container holds anything else.
     */
    private fun currentScreen(activity: MediaHiderActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
}

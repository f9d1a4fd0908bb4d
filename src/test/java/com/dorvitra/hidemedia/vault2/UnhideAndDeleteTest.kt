package com.dorvitra.hidemedia.vault2

import android.view.View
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
import com.dorvitra.hidemedia.vault2.VaultScreens.db
import com.dorvitra.hidemedia.vault2.VaultScreens.idle
import com.dorvitra.hidemedia.vault2.VaultScreens.putFile
import com.dorvitra.hidemedia.vault2.VaultScreens.rows
import com.dorvitra.hidemedia.vault2.VaultScreens.settle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.Executors

/** Each list screen: the first hidden file is unhidden, the other deleted for good. */
@RunWith(RobolectricTestRunner::class)
class UnhideAndDeleteTest {

    private val audio = mutableListOf<File>()
    private val docs = mutableListOf<File>()
    private val apks = mutableListOf<File>()

    @Before
    fun hideTwoOfEachType() {
        VaultScreens.device()
        audio += listOf(putFile("Music/a.mp3"), putFile("Music/b.mp3"))
        docs += listOf(putFile("Documents/a.pdf"), putFile("Documents/b.pdf"))
        apks += listOf(putFile("Download/a.apk"), putFile("Download/b.apk"))
        val context = RuntimeEnvironment.getApplication()
        val helper = FileHiderHelper(context, AppPreference(context))
        Executors.newSingleThreadExecutor().submit {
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
        unhideFirstDeleteSecond(activity, R.id.rv_audio, audio) { it.audioPathDao.all.size }
    }

    @Test
    fun documentIsUnhiddenAndTheOtherDeleted() {
        val activity = VaultScreens.startVault().get()
        click(activity, R.id.rl_docs)
        unhideFirstDeleteSecond(activity, R.id.rv_doc, docs) { it.docPathDao.all.size }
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
        assertTrue(settle { db(hiddenRows) == 1 && files[0].exists() })

        // long press selects the other; the menu's delete, confirmed, removes it for good
        assertTrue(settle { rows(list).size == 1 })
        rowOf(list, files[1]).performLongClick()
        idle()
        shadowOf(activity).clickMenuItem(R.id.action_delete)
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete).performClick()
        assertTrue(settle { db(hiddenRows) == 0 })
        assertFalse(files[1].exists())
        assertFalse(File(Util.hiddenMediaPath(files[1].name)).exists())
    }

    private fun rowOf(list: RecyclerView, file: File): View =
        rows(list).first { row ->
            row.findViewById<android.widget.TextView>(R.id.tv_hider_title).text.toString().startsWith(file.nameWithoutExtension)
        }
}

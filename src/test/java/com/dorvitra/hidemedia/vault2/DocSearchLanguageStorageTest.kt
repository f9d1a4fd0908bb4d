/*
 * Runs four vault checks, each after VaultScreens.device(). A hidden PDF row must open an
 * ACTION_VIEW intent through the app's provider authority with a read grant. The search suggestion
 * provider must match file names whatever their case. A chosen language must be stored and applied
 * when the vault next starts. The storage screen must count files per type. Files come from
 * putFile, and hiding and scanning run on a worker thread, with get() blocking until they finish.
 */
package com.dorvitra.hidemedia.vault2

import android.app.SearchManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.quantum.cleanboost.main.preferences.AppPreference
import com.dorvitra.hidemedia.MediaHiderActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.doc.ui.DocPathListSingleton
import com.dorvitra.hidemedia.main.db.docentity.DocPath
import com.dorvitra.hidemedia.main.util.FileHiderHelper
import com.dorvitra.hidemedia.vault2.VaultScreens.click
import com.dorvitra.hidemedia.vault2.VaultScreens.idle
import com.dorvitra.hidemedia.vault2.VaultScreens.putFile
import com.dorvitra.hidemedia.vault2.VaultScreens.rows
import com.dorvitra.hidemedia.vault2.VaultScreens.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DocSearchLanguageStorageTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() = VaultScreens.device()

    @Test
    fun hiddenDocumentRowOpensAViewIntentThroughTheFileProvider() {
        val pdf = putFile("Documents/manual.pdf")
        Executors.newSingleThreadExecutor().submit {
            // The single DocPath makes the PDF the only document that hideOrUnhideAll hides.
            DocPathListSingleton.allPaths = listOf(DocPath().apply { originalPath = pdf.path })
            FileHiderHelper(context, AppPreference(context)).hideOrUnhideAll(true, "DOC_FILES")
        }.get()
        val activity = VaultScreens.startVault().get()
        click(activity, R.id.rl_docs)
        val list = activity.findViewById<RecyclerView>(R.id.rv_doc)
        assertTrue(settle { rows(list).size == 1 })

        rows(list)[0].performClick()

        val intent = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The URI's authority must be the package name plus ".provider", and the read grant flag
        // is required alongside it.
        assertEquals("${context.packageName}.provider", intent.data?.authority)
        assertTrue(intent.data.toString().endsWith("manual.pdf"))
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun searchSuggestionsAnswerMatchingFileNames() {
        putFile("Music/Holiday Song.mp3")
        putFile("Documents/holiday-plan.pdf")
        putFile("Documents/budget.xlsx")

        // The last path segment, HOLIDAY, is the query; it must match "Holiday Song.mp3" and
        // "holiday-plan.pdf" but not budget.xlsx, so matching ignores case.
        val cursor = context.contentResolver.query(Uri.parse("content://share.search.suggest/HOLIDAY"), null, null, null, null)!!
        val names = mutableListOf<String>()
        while (cursor.moveToNext()) names += cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1))

        // The names are sorted because the provider's row order is not checked.
        assertEquals(listOf("Holiday Song.mp3", "holiday-plan.pdf"), names.sorted())
    }

    @Test
    fun chosenLanguageIsStoredAndAppliedWhenTheVaultOpens() {
        val activity = VaultScreens.startVault().get()
        navigate(activity, R.id.nav_language_fragment)
        val list = activity.findViewById<RecyclerView>(R.id.rv_lang)
        // The Spanish row is found by its shown name, not by its position.
        val spanish = rows(list).first { it.findViewById<TextView>(R.id.tv_lang_name).text == "Español" }

        spanish.findViewById<CheckBox>(R.id.lang_checkbox).performClick()
        idle()

        // Position 1 in the stored preference stands for the Spanish row just tapped.
        assertEquals(1, AppPreference(context).getSelectedLangPos())
        // the app restarts from its launch screen; the vault opened afterwards shows Spanish
        assertTrue(activity.isFinishing)
        // back to English before the vault opens again, so only its own start can apply the choice
        Locale.setDefault(Locale.ENGLISH)
        // Both the default locale and the app resources go back to English, so only the vault's
        // start can bring Spanish back.
        context.resources.configuration.setLocale(Locale.ENGLISH)
        context.resources.updateConfiguration(context.resources.configuration, context.resources.displayMetrics)
        val reopened = VaultScreens.startVault().get()
        // The reopened activity's first configured locale must have the language code "es".
        assertEquals("es", reopened.resources.configuration.locales[0].language)
    }

    @Test
    fun storageScreenShowsTheFileCountsOfEachType() {
        putFile("Music/a.mp3"); putFile("Music/b.mp3")
        putFile("Documents/c.pdf")
        val helper = FileHiderHelper(context, AppPreference(context))
        Executors.newSingleThreadExecutor().submit {
            // All five types are scanned first, so the storage screen has counts to show.
            listOf("IMAGE_FILES", "VIDEO_FILES", "AUDIO_FILES", "DOC_FILES", "APK_FILES").forEach { helper.refreshMediaList(it) }
        }.get()
        val activity = VaultScreens.startVault().get()
        // the dashboard's first row lies below the toolbar, not under it
        val rowTop = IntArray(2).also { activity.findViewById<View>(R.id.rl_images).getLocationInWindow(it) }[1]
        val bar = activity.findViewById<View>(R.id.app_bar_media)
        assertTrue(rowTop >= IntArray(2).also { bar.getLocationInWindow(it) }[1] + bar.height)

        // the dashboard's toolbar item opens the storage screen
        click(activity, R.id.action_storage)

        // The third count must read 2 for the two mp3 files, the first 0 with no images, and the
        // fourth 1 for c.pdf.
        assertTrue(settle { activity.findViewById<TextView>(R.id.tv_third_count)?.text == context.getString(R.string.files, 2) })
        assertEquals(context.getString(R.string.files, 0), activity.findViewById<TextView>(R.id.tv_first_count).text)
        assertEquals(context.getString(R.string.files, 1), activity.findViewById<TextView>(R.id.tv_fourth_count).text)
    }

    /** Destinations no card opens, reached through the vault's own navigation graph. */
    private fun navigate(activity: MediaHiderActivity, destination: Int) {
        // Navigates straight to the destination id, then idles so the new fragment's views exist
        // before they are read.
        Navigation.findNavController(activity, R.id.nav_host_fragment_content_main).navigate(destination)
        idle()
    }
}

/*
 * Tests the intruder gallery that the fragment container shows for fragment_type intruder. Before
 * each test, two photo files are written and a database row is inserted for each against a locked
 * package. The gallery lists those rows and opens a photo on tap. A long press enters a selection
 * mode whose delete, share, select-all and back actions are checked. Database work runs on
 * single-thread executors, and the list is polled until it matches the rows.
 */
package com.dorvitra.applock.fingerprint

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dorvitra.applock.R
import com.dorvitra.applock.activity.BreakingAlertSetting
import com.dorvitra.applock.activity.FragmentContainerActivity
import com.dorvitra.applock.activity.HiddenImageActivity
import com.dorvitra.applock.db.AppDatabase
import com.dorvitra.applock.helper.BreakingAlertViewHolder
import com.dorvitra.applock.model.HiddenItem
import com.dorvitra.applock.service.LockTestSupport
import com.dorvitra.applock.service.LockTestSupport.LOCKED
import com.dorvitra.applock.service.LockTestSupport.context
import com.dorvitra.applock.service.LockTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BreakAlertFragmentTest {

    private fun dao() = AppDatabase.getInstance(context).hideItemDao()

    /**
     * Runs block on a new single-thread executor and waits on get(), so writes happen off the main
     * thread and any exception reaches the test.
     */
    private fun onWorker(block: () -> Unit) = Executors.newSingleThreadExecutor().submit(block).get()

    private fun rows(): List<HiddenItem> =
        Executors.newSingleThreadExecutor().submit<List<HiddenItem>> { dao().all }.get()

    /**
     * Set before each test; index 0 is 1000.jpg and index 1 is 2000.jpg.
     */
    private lateinit var photos: List<File>

    @Before
    fun twoIntruderPhotos() {
        // Singletons are reset and the locked package installed before rows are added, so the
        // table starts empty in each test.
        LockTestSupport.resetSingletons()
        LockTestSupport.install(LOCKED)
        val dir = context.getExternalFilesDir("HiddenCamera")!!.also { it.mkdirs() }
        photos = listOf(File(dir, "1000.jpg"), File(dir, "2000.jpg"))
        photos.forEach { it.writeBytes(byteArrayOf(1, 2, 3)) }
        onWorker {
            // installTime grows with the index, so 2000.jpg gets the larger value and is expected
            // at position 0.
            photos.forEachIndexed { i, file ->
                dao().insert(HiddenItem(packageName = LOCKED, iconPath = file.path, installTime = 1_700_000_000_000L + i, imageViewed = false))
            }
        }
    }

    private fun openGallery(): FragmentContainerActivity {
        val intent = Intent(context, FragmentContainerActivity::class.java).putExtra("fragment_type", "intruder")
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Loading is asynchronous, so this waits until the adapter holds as many items as the
        // table and at least one row is bound.
        waitUntil { (recycler.adapter?.itemCount ?: 0) == rows().size && recycler.childCount > 0 }
        return activity
    }

    /**
     * findViewHolderForAdapterPosition returns null for an unbound position, so the cast fails the
     * test if the row is not laid out.
     */
    private fun row(activity: FragmentContainerActivity, position: Int) =
        activity.findViewById<RecyclerView>(R.id.recycler_view)
            .findViewHolderForAdapterPosition(position) as BreakingAlertViewHolder.BreakingAlertItemViewHolder

    @Test
    fun galleryListsTheRowsAndTapOpensThePhoto() {
        val activity = openGallery()
        assertEquals(activity.getString(R.string.intruder), activity.supportActionBar?.title.toString())
        // The total label ends with the row count, here ": 2".
        assertTrue(activity.findViewById<TextView>(R.id.total_txt).text.endsWith(": 2"))
        val first = row(activity, 0)
        // newest first
        assertEquals("Accessed App : $LOCKED", first.binding.appName.text.toString())
        assertTrue(first.binding.date.text.startsWith("Data : "))

        first.binding.patternLayout.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HiddenImageActivity::class.java.name, started.component?.className)
        // Position 0 is the second photo, so the tap passes its path under hidden_image.
        assertEquals(photos[1].path, started.getStringExtra("hidden_image"))
    }

    @Test
    fun deletingASelectedPhotoRemovesItsFileAndRow() {
        val activity = openGallery()
        // A long press starts selection with this row ticked; delete then asks for confirmation.
        row(activity, 0).binding.patternLayout.performLongClick()
        activity.findViewById<View>(R.id.btn_delete).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // No % in the message means the count was formatted into the text rather than left as a
        // placeholder.
        assertFalse(confirm.findViewById<TextView>(android.R.id.message)!!.text.contains("%"))
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil { rows().size == 1 }
        // Only the selected newest photo goes: its file and row are removed while the older one
        // stays.
        assertFalse(photos[1].exists())
        assertTrue(photos[0].exists())
        assertEquals(photos[0].path, rows().single().iconPath)
        waitUntil { activity.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount == 1 }

        // a photo whose file is already gone still leaves the list
        photos[0].delete()
        row(activity, 0).binding.patternLayout.performLongClick()
        activity.findViewById<View>(R.id.btn_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { rows().isEmpty() }
    }

    @Test
    fun selectAllTicksEveryRowAndBackClearsTheTicks() {
        val activity = openGallery()
        row(activity, 0).binding.patternLayout.performLongClick()
        activity.findViewById<View>(R.id.select_all).performClick()
        // Idling lets the rows rebind so the checkboxes show the selection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(row(activity, 0).binding.checkBox.isChecked && row(activity, 1).binding.checkBox.isChecked)
        assertEquals(activity.getString(R.string.selected) + " : 2", activity.supportActionBar?.title.toString())

        // Back leaves selection mode; a new long press on row 1 then ticks only that row, showing
        // the earlier ticks were cleared.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row(activity, 1).binding.patternLayout.performLongClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(row(activity, 0).binding.checkBox.isChecked)
        assertTrue(row(activity, 1).binding.checkBox.isChecked)
    }

    @Test
    fun shareSendsTheSelectedFilesContentUri() {
        val activity = openGallery()
        // Row 1 holds the older photo, 1000.jpg, which the shared URI path must end with.
        row(activity, 1).binding.patternLayout.performLongClick()
        activity.findViewById<View>(R.id.btn_share).performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Only the prefix of ACTION_SEND is required, so a multiple-send action also passes, and
        // the stream extra is read as a list holding exactly one URI.
        assertTrue(send.action!!.startsWith(Intent.ACTION_SEND))
        @Suppress("DEPRECATION")
        val uri = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        assertEquals("content", uri.scheme)
        // The authority is the package name plus ".provider", which is where the content URI for
        // the file comes from.
        assertEquals(context.packageName + ".provider", uri.authority)
        assertTrue(uri.path!!.endsWith("1000.jpg"))
    }

    @Test
    fun howItWorksOpensTheTutorialAndSettingsOpensTheSettings() {
        val activity = openGallery()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as BreakAlertFragment
        fragment.binding!!.howItWork.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tutorial is shown as a child fragment of the gallery fragment, so it is looked for
        // in the child manager.
        assertTrue(fragment.childFragmentManager.fragments.any { it is version_3.bottomsheet.BreakingAllerTutorialFragment })

        activity.findViewById<View>(R.id.btn_setting).performClick()
        assertEquals(BreakingAlertSetting::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}

/*
 * Drives MediaHiderActivity end to end under Robolectric, as a user would. setUp points external
 * storage at a folder inside filesDir and clears the static path lists and the database client, so
 * each test starts empty. Each test makes files with file() and may move them into the vault with
 * hidden or hiddenVideo. It then starts the activity and clicks through the dashboard, lists,
 * picker and previews. Finally it checks files on disk, database rows, toolbar titles and started
 * intents. Database access goes through db on a worker thread. UI waits go through waitUntil and
 * waitFor, which alternate idling the main looper with real sleeps so background work can post
 * back.
 */
package com.dorvitra.hidemedia

import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.dorvitra.applock.activity.MainActivity
import com.dorvitra.hidemedia.apk.util.ApkPathListSingleton
import com.dorvitra.hidemedia.audio.util.AudioPathListSingleton
import com.dorvitra.hidemedia.main.db.AppDatabase
import com.dorvitra.hidemedia.main.db.DatabaseClient
import com.dorvitra.hidemedia.main.db.imageentity.ImagePath
import com.dorvitra.hidemedia.main.db.videoentity.VideoPath
import com.dorvitra.hidemedia.main.util.PathListSingleton
import com.dorvitra.hidemedia.main.util.Util
import engine.app.server.v2.Slave
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowVideoView
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

/** The vault as a user drives it: files put on the (shadowed) external storage, then the screens. */
@RunWith(RobolectricTestRunner::class)
class MediaHiderActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val pictures get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

    @Before
    fun setUp() {
        // As on a device, the public folders (Pictures, Movies) lie on the external storage root
        val root = app.filesDir.toPath().resolve("sdcard")
        ShadowEnvironment.setExternalStorageDirectory(root)
        ShadowEnvironment.setExternalStoragePublicDirectory(root)
        // Nulling these statics makes the app rebuild its database client and path lists, so rows
        // and selections from an earlier test do not carry over.
        DatabaseClient.instance = null
        PathListSingleton.imagePaths = null
        PathListSingleton.videoPaths = null
        PathListSingleton.setSelectedPaths(emptyList())
        AudioPathListSingleton.defaultAudioPaths = null
        ApkPathListSingleton.pendingPathList = null
        // Each test begins with the hiding flag off.
        MediaHiderActivity.sHiding = false
    }

    @Test
    fun pickingTwoImagesAndPressingHideMovesThemIntoTheVault() {
        val a = file(pictures, "a.jpg")
        val b = file(pictures, "b.jpg")
        val activity = start()
        click(activity, R.id.rl_images)
        click(activity, R.id.add_icon)
        // The picker must show exactly the two files made above before items 0 and 1 are tapped.
        val picker = waitForList(activity, R.id.rv_gallery_picker, 2)
        clickItem(picker, 0)
        clickItem(picker, 1)
        click(activity, R.id.bt_hide)

        // The hide runs off the main thread, and two rows in the image table mark its end, so file
        // checks come only after this wait.
        waitUntil { db { it.getImagePathDao().getAll().size } == 2 }
        assertFalse(a.exists() || b.exists())
        // Both moved files must now sit at the vault paths that Util.hiddenMediaPath gives for
        // their names.
        assertTrue(File(Util.hiddenMediaPath("a.jpg")).exists() && File(Util.hiddenMediaPath("b.jpg")).exists())
        // back to the list, back to the dashboard: 2 of 2 photos hidden
        waitUntil { currentFragment(activity).javaClass.simpleName == "FileHiderImageFragment" }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.findViewById<TextView>(R.id.tv_total_photos)?.text?.startsWith("2/2") == true }
        // the picker opens again for the next pick
        click(activity, R.id.rl_images)
        click(activity, R.id.add_icon)
        // Ten 20 ms idles let the navigation to the picker finish before the current fragment's
        // name is checked.
        repeat(10) { idle() }
        assertEquals("GalleryPickerFragment", currentFragment(activity).javaClass.simpleName)
    }

    @Test
    fun unhideButtonPutsTheSelectedImageBackAndRemovesItsRow() {
        // hidden returns the original File, which no longer exists, so its existence at the end
        // shows that unhide put it back.
        val original = hidden(file(pictures, "a.jpg"))
        hidden(file(pictures, "b.jpg"))
        val activity = start()
        click(activity, R.id.rl_images)
        val list = waitForList(activity, R.id.rv_image, 2)
        // Row 0 is a.jpg; this is borne out by the assertion that b.jpg's vault path is the only
        // one left.
        longClickItem(list, 0)
        click(activity, R.id.bt_unhide)

        waitUntil { db { it.getImagePathDao().getAllNewPaths() } == listOf(Util.hiddenMediaPath("b.jpg")) }
        assertTrue(original.exists())
        assertFalse(File(Util.hiddenMediaPath("a.jpg")).exists())
    }

    @Test
    fun deletingAHiddenImageRemovesTheFileAndTheRow() {
        hidden(file(pictures, "a.jpg"))
        val activity = start()
        click(activity, R.id.rl_images)
        longClickItem(waitForList(activity, R.id.rv_image, 1), 0)
        // The delete action sits in the options menu, so it is pressed through the activity shadow
        // before the prompt is confirmed.
        shadowOf(activity).clickMenuItem(R.id.action_delete)
        idle()
        confirmDelete(activity)

        waitUntil { db { it.getImagePathDao().getAll().isEmpty() } }
        assertFalse(File(Util.hiddenMediaPath("a.jpg")).exists())
    }

    @Test
    fun infoExplainsTheVaultAndSelectAllSharesEveryImage() {
        hidden(file(pictures, "a.jpg"))
        hidden(file(pictures, "b.jpg"))
        val activity = start()
        click(activity, R.id.rl_images)
        shadowOf(activity).clickMenuItem(R.id.action_info)
        idle()
        assertEquals(activity.getString(R.string.info_prompt_mssg),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_info_subtext).text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        longClickItem(waitForList(activity, R.id.rv_image, 2), 0)
        // With two rows, select all must make the toolbar read media_selected with the count 2.
        click(activity, R.id.cb_select_all)
        assertEquals(activity.getString(R.string.media_selected, 2), activity.mainToolbar.title)
        shadowOf(activity).clickMenuItem(R.id.action_share)

        val chooser = waitFor {
            // Started activities are drained until one has ACTION_CHOOSER; generateSequence stops
            // at the first null, and waitFor retries while the share is still being prepared.
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
        }
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val streams = send.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // Each hidden image is shared as one content: URI rather than as a file path, so two
        // images give two content streams.
        assertEquals(listOf("content", "content"), streams.map { it.scheme })
    }

    @Test
    fun previewPagesThroughTheHiddenImages() {
        hidden(file(pictures, "a.jpg"))
        hidden(file(pictures, "b.jpg"))
        val activity = start()
        click(activity, R.id.rl_images)
        clickItem(waitForList(activity, R.id.rv_image, 2), 0)

        // Both hidden images must be pages, and the toolbar title follows the current page: page 0
        // is a.jpg, page 1 is b.jpg.
        waitUntil { activity.findViewById<ViewPager>(R.id.vp_img_preview)?.adapter?.count == 2 }
        assertEquals("a.jpg", activity.mainToolbar.title)
        activity.findViewById<ViewPager>(R.id.vp_img_preview).currentItem = 1
        idle()
        assertEquals("b.jpg", activity.mainToolbar.title)
    }

    @Test
    fun videoPlayerStartsPausesAndMovesToTheNextVideo() {
        val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        hiddenVideo(file(movies, "v1.mp4"))
        hiddenVideo(file(movies, "v2.mp4"))
        val activity = start()
        click(activity, R.id.rl_videos)
        clickItem(waitForList(activity, R.id.rv_video, 2), 0)

        val pager = waitFor { activity.findViewById<ViewPager2>(R.id.vp_video_preview)?.takeIf { it.adapter?.itemCount == 2 } }
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, and the holder at
        // position 0 is the first video's page.
        val page = waitFor { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView }
        val video = shadowOf(page.findViewById<VideoView>(R.id.videoView))
        page.findViewById<View>(R.id.play_pause).performClick()
        // The shadow records the last call, so the first tap on play_pause must start playback and
        // the second must pause it.
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        page.findViewById<View>(R.id.play_pause).performClick()
        assertEquals(ShadowVideoView.PAUSE, video.currentVideoState)
        page.findViewById<View>(R.id.iv_next).performClick()
        idle()
        assertEquals(1, pager.currentItem)
        assertEquals("v2.mp4", activity.mainToolbar.title)
    }

    @Test
    fun previewButtonsDeleteTheImageAndUnhideTheVideoThenGoBackToTheList() {
        hidden(file(pictures, "a.jpg"))
        val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        hiddenVideo(file(movies, "v1.mp4"))
        hiddenVideo(file(movies, "v2.mp4"))
        val activity = start()
        click(activity, R.id.rl_images)
        clickItem(waitForList(activity, R.id.rv_image, 1), 0)
        click(activity, R.id.rl_delete)
        confirmDelete(activity)
        waitUntil { currentFragment(activity).javaClass.simpleName == "FileHiderImageFragment" }
        // Deleting from the preview leaves no image rows once the list fragment is back.
        assertTrue(db { it.getImagePathDao().getAll().isEmpty() })

        activity.onBackPressedDispatcher.onBackPressed()
        click(activity, R.id.rl_videos)
        clickItem(waitForList(activity, R.id.rv_video, 2), 0)
        click(activity, R.id.rl_delete)
        confirmDelete(activity)
        waitUntil { currentFragment(activity).javaClass.simpleName == "FileHiderVideoFragment" }
        // After the first video is deleted, the single remaining row's originalPath is the place
        // where the unhide below must restore the file.
        val movie = File(db { it.getVideoPathDao().getAll() }.single().originalPath)
        clickItem(waitForList(activity, R.id.rv_video, 1), 0)
        click(activity, R.id.rl_unhide)
        waitUntil { currentFragment(activity).javaClass.simpleName == "FileHiderVideoFragment" }
        assertTrue(movie.exists())
        assertTrue(db { it.getVideoPathDao().getAll().isEmpty() })
    }

    @Test
    fun theDashboardsRateTileOpensTheStorePage() {
        val activity = start()
        click(activity, R.id.rl_additional)
        // Every started activity is drained and only its data string is kept, so the rate URL may
        // appear among others.
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.dataString }.toList()
        assertTrue(opened.contains(Slave.rateAppUrl))
    }

    @Test
    fun theAppLocksDashboardDeepLinkOpensTheVaultOnItsList() {
        hiddenVideo(file(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "v1.mp4"))
        // This extra pair is what MainActivity receives from a push; it forwards to
        // MediaHiderActivity, and that forwarded intent must open the vault on a video list with
        // the one row.
        val push = Intent(app, MainActivity::class.java)
            .putExtra("click_type", "DeepLink_push").putExtra("click_value", "KEY_DASHBOARD_VIDEO")
        val main = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        val forwarded = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == MediaHiderActivity::class.java.name }

        val activity = start(forwarded)
        waitForList(activity, R.id.rv_video, 1)
    }

    @Test
    fun withoutStoragePermissionACardAsksForItAndDoesNotOpen() {
        // With grant false the all-files app op is MODE_ERRORED, so tapping a card must send the
        // user to the settings screen.
        val activity = start(grant = false)
        click(activity, R.id.rl_images)

        val asked = generateSequence { shadowOf(activity).nextStartedActivity }
            .any { it.action == Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION }
        assertTrue(asked)
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_content_main)
        // Without access the navigation stays on the dashboard.
        assertEquals(R.id.nav_dashboard, nav.currentDestination?.id)

        // granted in the settings screen: back in the app, the files are fetched, then the photos open
        setStorageAccess(true)
        // A pause and resume replays the return from the settings screen, so the activity checks
        // access again and goes on to the photos.
        controller.pause().resume()
        waitUntil { nav.currentDestination?.id == R.id.nav_image_fragment }
    }

    // ---------------------------------------------------------------- helpers

    private lateinit var controller: ActivityController<MediaHiderActivity>

    private fun start(grant: Boolean = true): MediaHiderActivity = start(null, grant)

    private fun start(intent: Intent?, grant: Boolean = true): MediaHiderActivity {
        // Registers the app's uid as owning its package, the uid and package pair that
        // setStorageAccess sets the app op for.
        shadowOf(app.packageManager).setPackagesForUid(app.applicationInfo.uid, app.packageName)
        ShadowEnvironment.addExternalDir("storage")
        setStorageAccess(grant)
        // setup takes the activity through create, start, resume and visible; the controller is
        // kept so tests can pause and resume it later.
        controller = Robolectric.buildActivity(MediaHiderActivity::class.java, intent).setup()
        idle()
        return controller.get()
    }

    /** All-files access (Android 11+) is an app op of the app's uid. */
    private fun setStorageAccess(granted: Boolean) {
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        )
    }

    private fun file(dir: File, name: String): File =
        File(dir, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64) { it.toByte() }) }

    /** Puts the file into the vault as the app keeps it: moved into the hidden folder, with its row. */
    private fun hidden(file: File): File {
        // renameTo does not change the File object's path, so originalPath records where the file
        // came from, and the returned File names that now empty place; ext is always "jpg".
        val target = File(Util.hiddenMediaPath(file.name)).apply { parentFile!!.mkdirs() }
        file.renameTo(target)
        db { it.getImagePathDao().insert(ImagePath().apply { originalPath = file.path; newPath = target.path; ext = "jpg" }) }
        return file
    }

    private fun hiddenVideo(file: File) {
        val target = File(Util.hiddenMediaPath(file.name)).apply { parentFile!!.mkdirs() }
        file.renameTo(target)
        db { it.getVideoPathDao().insert(VideoPath().apply { originalPath = file.path; newPath = target.path; extension = "mp4" }) }
    }

    /** Room refuses the main thread, as the app's own callers know. */
    private fun <T> db(block: (AppDatabase) -> T): T =
        Executors.newSingleThreadExecutor().submit<T> { block(DatabaseClient.getInstance(app).database) }.get()

    /** Runs the main looper, frames (layout) included. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Up to 400 rounds, each with 20 ms of looper time and a 25 ms real sleep, give about 10 s of
     * real time before an AssertionError.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(400) {
            idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met")
    }

    private fun <T : Any> waitFor(value: () -> T?): T {
        var result: T? = null
        // The lambda keeps the last value it read, and waitUntil returns only after that value is
        // non-null, so the !! below cannot fail.
        waitUntil { result = value(); result != null }
        return result!!
    }

    private fun click(activity: MediaHiderActivity, id: Int) {
        // Waits until the view exists and isShown, meaning it and every ancestor are visible, then
        // clicks it and idles 20 ms.
        waitFor { activity.findViewById<View>(id)?.takeIf { it.isShown } }.performClick()
        idle()
    }

    /** Confirms the delete prompt; the screen's own progress shows until the files are gone. */
    private fun confirmDelete(activity: MediaHiderActivity) {
        // The latest dialog is the delete prompt; the activity's progressDialog must be showing at
        // once and must hide when the work ends.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete).performClick()
        val progress = activity.progressDialog!!
        assertTrue(progress.isShowing)
        waitUntil { !progress.isShowing }
    }

    private fun currentFragment(activity: MediaHiderActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.primaryNavigationFragment!!

    private fun waitForList(activity: MediaHiderActivity, id: Int, count: Int): RecyclerView = waitFor {
        // The list counts only when it is shown and holds exactly count items; any other count
        // keeps the wait going.
        activity.findViewById<RecyclerView>(id)?.takeIf { it.isShown && it.adapter?.itemCount == count }
    }

    private fun itemView(list: RecyclerView, position: Int): View = waitFor {
        // A view holder exists only after layout, so the row is waited for rather than read at
        // once.
        list.findViewHolderForAdapterPosition(position)?.itemView
    }

    private fun clickItem(list: RecyclerView, position: Int) {
        // The tap goes to cv_parent inside the row, not to the row's root view.
        itemView(list, position).findViewById<View>(R.id.cv_parent).performClick()
        idle()
    }

    private fun longClickItem(list: RecyclerView, position: Int) {
        itemView(list, position).findViewById<View>(R.id.cv_parent).performLongClick()
        idle()
    }
}

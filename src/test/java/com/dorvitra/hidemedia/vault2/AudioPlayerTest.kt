/*
 * Before each test, three mp3 files are hidden through FileHiderHelper on a worker thread. The
 * test then opens the vault, the audio list and the first song's preview, and works the player
 * through its buttons and seek bar. The preview fragment's viewModel and its MediaPlayer are read
 * through Robolectric's ShadowMediaPlayer. endTrack fires the completion listener as a song's end
 * would. All steps share one player and run in order, so the loop and shuffle states carry into
 * the later steps.
 */
package com.dorvitra.hidemedia.vault2

import android.media.MediaPlayer
import android.widget.SeekBar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.quantum.cleanboost.main.preferences.AppPreference
import com.dorvitra.hidemedia.MediaHiderActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.audio.fragment.FileHiderAudioPreviewFragment
import com.dorvitra.hidemedia.audio.util.AudioPathListSingleton
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath
import com.dorvitra.hidemedia.main.util.FileHiderHelper
import com.dorvitra.hidemedia.vault2.VaultScreens.click
import com.dorvitra.hidemedia.vault2.VaultScreens.confirmDelete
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
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {

    private val titles = listOf("one", "two", "three")

    @Before
    fun threeHiddenSongs() {
        VaultScreens.device()
        // putFile returns each created file, here Music/one.mp3, Music/two.mp3 and
        // Music/three.mp3.
        val songs = titles.map { putFile("Music/$it.mp3") }
        val context = RuntimeEnvironment.getApplication()
        val helper = FileHiderHelper(context, AppPreference(context))
        Executors.newSingleThreadExecutor().submit {
            // the picker scans the device before it hides, as the app's own picker does
            helper.refreshMediaList("AUDIO_FILES")
            // Titles are the names without their extension, which is what title() later compares
            // against.
            AudioPathListSingleton.audioPaths = songs.map { f -> AudioPath().apply { originalPath = f.path; title = f.nameWithoutExtension } }
            helper.hideOrUnhideAll(true, "AUDIO_FILES")
        }.get()
    }

    @Test
    fun playsSeeksGoesNextAndPreviousAndFollowsLoopAndShuffle() {
        val activity = VaultScreens.startVault().get()
        click(activity, R.id.rl_audios)
        val list = activity.findViewById<RecyclerView>(R.id.rv_audio)
        // settle is asserted true, so the list must reach exactly three rows or the test fails.
        assertTrue(settle { rows(list).size == 3 })
        rows(list)[0].performClick()
        val player = preview(activity)

        // play, once the first track is loaded
        assertTrue(settle { mediaPlayer(player)?.let { shadowOf(it).state == ShadowMediaPlayer.State.PREPARED } == true })
        click(activity, R.id.play_pause)
        assertTrue(settle { player.viewModel.isAudioPlaying() })
        assertEquals("one", title(activity))

        // seek: dragging the bar to 20 s and letting go moves the player there
        val seekBar = activity.findViewById<SeekBar>(R.id.seek_bar)
        // The bar must first reach a max of 60 000, so the 20 000 set below is a third of the way
        // along.
        assertTrue(settle { seekBar.max == 60_000 })
        seekBar.progress = 20_000
        // The progress is set directly and the stop-tracking callback is fired by hand, as lifting
        // a finger off the bar would.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        assertTrue(settle { (mediaPlayer(player)?.currentPosition ?: 0) >= 20_000 })

        // next, next, previous
        click(activity, R.id.iv_next)
        assertTrue(settle { title(activity) == "two" })
        click(activity, R.id.iv_next)
        assertTrue(settle { title(activity) == "three" })
        click(activity, R.id.iv_previous)
        assertTrue(settle { title(activity) == "two" })

        // loop: the ended track starts again
        click(activity, R.id.iv_loop)
        endTrack(player)
        assertTrue(settle { player.viewModel.isAudioPlaying() })
        assertEquals("two", title(activity))

        // loop off again: the ended track hands over to the next one
        click(activity, R.id.iv_loop)
        endTrack(player)
        assertTrue(settle { title(activity) == "three" && player.viewModel.isAudioPlaying() })

        // shuffle: an ended track hands over to a random one of the list, still playing
        click(activity, R.id.iv_shuffle)
        endTrack(player)
        assertTrue(settle { player.viewModel.isAudioPlaying() })
        // Shuffle picks at random, so only membership in the three titles is checked.
        assertTrue(title(activity) in titles)

        // delete: the screen's own progress shows until the player closes on the shorter list
        click(activity, R.id.rl_delete)
        // confirmDelete hands back the progress dialog, which must close along with the list
        // shrinking to two rows.
        val progress = confirmDelete(activity)
        assertTrue(settle { !progress.isShowing && activity.findViewById<RecyclerView>(R.id.rv_audio)?.let { rows(it).size } == 2 })
    }

    private fun preview(activity: MediaHiderActivity): FileHiderAudioPreviewFragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        // Waits until the nav host's current fragment is the audio preview before casting it.
        assertTrue(settle { host.childFragmentManager.primaryNavigationFragment is FileHiderAudioPreviewFragment })
        return host.childFragmentManager.primaryNavigationFragment as FileHiderAudioPreviewFragment
    }

    private fun mediaPlayer(fragment: FileHiderAudioPreviewFragment): MediaPlayer? = fragment.viewModel.mediaPlayer

    private fun endTrack(fragment: FileHiderAudioPreviewFragment) {
        // Idling first lets pending main-looper work finish before the completion listener fires.
        VaultScreens.idle()
        shadowOf(mediaPlayer(fragment)).invokeCompletionListener()
    }

    private fun title(activity: MediaHiderActivity) = activity.mainToolbar.title?.toString()
}

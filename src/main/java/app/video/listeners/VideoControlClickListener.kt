/*
 * Handles taps on a video holder's controls, with the action chosen by the mode given at
 * construction. Mode 0 is play/pause, 1 is loop, 2 is shuffle, and any other value sets up the
 * timed hiding of the controls. Loop and shuffle use the adapter's isLooping and isShuffle flags
 * and are kept exclusive: turning one on clears the other and resets its icon. Starting playback
 * refills shuffledPaths, the pool that VideoCompletionListener uses up as shuffled videos finish.
 */
package app.video.listeners

import android.view.View
import com.galrifen.hidemedia.video.adapter.VideoPreviewAdapter
import com.dorvitra.hidemedia.R

class VideoControlClickListener private constructor(private val mode: Int, private val holder: VideoPreviewAdapter.VideoHolder, private val adapter: VideoPreviewAdapter): View.OnClickListener {

    /**
     * The two-argument form always creates a play/pause listener. The three-argument form takes
     * the mode explicitly and takes the adapter first.
     */
    constructor(holder: VideoPreviewAdapter.VideoHolder, adapter: VideoPreviewAdapter) : this(0, holder, adapter)

    constructor(adapter: VideoPreviewAdapter, holder: VideoPreviewAdapter.VideoHolder, mode: Int) : this(mode, holder, adapter)

    override fun onClick(v: View?) {
        when (mode) {
            // play / pause
            0 -> {
                if (holder.videoView.isPlaying) {
                    adapter.playbackCallback(false)
                    holder.playPauseButton.setImageDrawable(adapter.context?.getDrawable(R.drawable.ic_play))
                    holder.videoView.pause()
                } else {
                    adapter.playbackCallback(true)
                    // A new copy of paths is made on every start, so the shuffle pool is full
                    // again each time playback resumes, not just the first time.
                    adapter.shuffledPaths = ArrayList(adapter.paths)
                    holder.playPauseButton.setImageDrawable(adapter.context?.getDrawable(R.drawable.ic_pause))
                    holder.videoView.start()
                }
            }
            1 -> loopMode(adapter, holder)
            2 -> shuffle(adapter, holder)
            // posts the controls runnable and lets a tap on the overlay toggle the controls
            else -> {
                // The same runnable object is posted here and handed to DialogActionClickListener,
                // which uses it as the hide action it schedules on each overlay tap.
                val controlsRunnable = androidx.constraintlayout.motion.widget.a_2(holder, adapter)
                adapter.controlsHandler.postDelayed(controlsRunnable, 1000)
                holder.overlayView.setOnClickListener(DialogActionClickListener(adapter, controlsRunnable, holder))
            }
        }
    }

    private fun loopMode(adapter : VideoPreviewAdapter, holder: VideoPreviewAdapter.VideoHolder){
        // Because shuffle is cleared before the toggle, a loop click always leaves shuffle off.
        // For example, shuffle on and loop off becomes shuffle off and loop on.
        if (adapter.isShuffle) {
            adapter.isShuffle = false
        }
        adapter.isLooping = !adapter.isLooping
        if (adapter.isLooping) {
            holder.loopButton.setImageDrawable(adapter.context?.getDrawable(R.drawable.ic_loop_selected))
            holder.shuffleButton.setImageDrawable(adapter.context?.getDrawable(R.drawable.ic_shuffle))
        } else {
            // When looping turns off, only the loop icon changes, and shuffle stays off.
            holder.loopButton.setImageDrawable(adapter.context?.getDrawable(R.drawable.ic_loop))
        }
    }

    private fun shuffle(adapter: VideoPreviewAdapter, holder: VideoPreviewAdapter.VideoHolder) {
        // Mirrors loopMode with the two flags and icons swapped.
        if (adapter.isLooping) {
            adapter.isLooping = false
        }
        adapter.isShuffle = !adapter.isShuffle
        if (adapter.isShuffle) {
            holder.shuffleButton.setImageDrawable(adapter.context?.getDrawable(R.drawable.ic_shuffle_selected))
            holder.loopButton.setImageDrawable(adapter.context?.getDrawable(R.drawable.ic_loop))
        } else {
            holder.shuffleButton.setImageDrawable(adapter.context?.getDrawable(R.drawable.ic_shuffle))
        }
    }

}

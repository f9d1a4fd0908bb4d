/*
 * Refreshes a page's position text and seek bar once a second, copying the VideoView's millisecond
 * position into the adapter's shared currentPosition.
 */
package com.galrifen.hidemedia.video.adapter

import android.os.Handler
import com.dorvitra.hidemedia.main.util.Util

class VideoProgressRunnable(
    private val adapter: VideoPreviewAdapter,
    private val holder: VideoPreviewAdapter.VideoHolder,
    private val handler: Handler
) : Runnable {

    override fun run() {
        try {
            adapter.currentPosition = holder.videoView.currentPosition.toDouble()
            holder.currentDurationText.text = Util.formatDuration(adapter.currentPosition.toLong())
            holder.seekBar.progress = adapter.currentPosition.toInt()
            // Re-posts itself every 1000 ms. The loop ends only when the runnable is removed from
            // the handler or when an IllegalStateException skips this re-post.
            handler.postDelayed(this, 1000)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }


}

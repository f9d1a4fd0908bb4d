/*
 * Moves a video preview one item forward (mode 0) or back (any other mode) from the position
 * captured at construction. It then calls onPlayStateChanged with the new index and togglePlayback
 * on the holder.
 */
package app.video.listeners

import android.view.View
import com.galrifen.hidemedia.video.adapter.VideoPreviewAdapter

class VideoSkipClickListener(private val adapter: VideoPreviewAdapter, private val position: Int, private val holder: VideoPreviewAdapter.VideoHolder, private val mode: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // next item
            0 -> {
                // -1 means there is no next item: with 5 paths, position 3 moves to 4, but a click
                // at position 4 does nothing.
                val nextPosition = if (position < adapter.paths.size - 1) position + 1 else -1
                if (nextPosition != -1) {
                    adapter.onPlayStateChanged(nextPosition)
                    adapter.togglePlayback(holder)
                }
            }
            else -> skipToPrevious(adapter, position, holder)
        }
    }

    private fun skipToPrevious(adapter: VideoPreviewAdapter, position: Int, holder: VideoPreviewAdapter.VideoHolder) {
        // At position 0 there is no previous item, so the click is ignored.
        val prevPosition = if (position > 0) position - 1 else -1
        if (prevPosition != -1) {
            adapter.onPlayStateChanged(prevPosition)
            adapter.togglePlayback(holder)
        }
    }


}

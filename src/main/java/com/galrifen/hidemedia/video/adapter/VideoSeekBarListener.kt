/*
 * Seeks the page's video only when the user releases the seek bar, so dragging does not seek at
 * each step. For example, progress 45000 seeks to 45 s.
 */
package com.galrifen.hidemedia.video.adapter

import android.widget.SeekBar

class VideoSeekBarListener(
    private val adapter: VideoPreviewAdapter,
    private val holder: VideoPreviewAdapter.VideoHolder
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        adapter.currentPosition = seekBar.progress.toDouble()
        holder.videoView.seekTo(adapter.currentPosition.toInt())
    }
}

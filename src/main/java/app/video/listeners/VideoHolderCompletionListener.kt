package app.video.listeners

import android.media.MediaPlayer
import android.view.View
import com.galrifen.hidemedia.video.adapter.VideoPreviewAdapter
import com.dorvitra.hidemedia.R

class VideoHolderCompletionListener(private val holder: VideoPreviewAdapter.VideoHolder, private val adapter: VideoPreviewAdapter): MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        // On completion the play icon is shown and the progress layout becomes visible again.
        holder.playPauseButton.setImageDrawable(adapter.context?.getDrawable(R.drawable.ic_play))
        holder.progressLayout.visibility = View.VISIBLE
    }

}

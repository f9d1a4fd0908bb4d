/*
 * Decides what happens when a preview video finishes. With looping on, the same view restarts.
 * With shuffle on, the finished position is removed from the adapter's shuffle pool, and a random
 * remaining index is passed to onPlayStateChanged. Otherwise, or once the pool is empty, the play
 * icon returns and playbackCallback(false) is called.
 */
package app.video.listeners

import android.media.MediaPlayer
import android.util.Log
import com.galrifen.hidemedia.video.adapter.VideoPreviewAdapter
import com.dorvitra.hidemedia.R
import kotlin.random.Random

class VideoCompletionListener(private val adapter: VideoPreviewAdapter, private val holder: VideoPreviewAdapter.VideoHolder, private val position: Int): MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        Log.d("TAG", "onBindViewHolder: 12345678 ")
        if (adapter.isLooping) {
            holder.videoView.start()
        }
        else{
            if(adapter.isShuffle) {
                // Out-of-range positions are skipped; for example, position 4 with a pool of 3
                // removes nothing.
                adapter.shuffledPaths?.let { if (position in it.indices) it.removeAt(position) }
                if((adapter.shuffledPaths?.size ?: 0) > 0){
                    adapter.shuffledPaths?.let { Random.nextInt(it.size) }?.let { adapter.onPlayStateChanged(it) }
                }
                else{
                    holder.playPauseButton.setImageDrawable(adapter.context?.getDrawable(R.drawable.ic_play))
                    adapter.playbackCallback(false)
                }
            }
            else{
                holder.playPauseButton.setImageDrawable(adapter.context?.getDrawable(R.drawable.ic_play))
                adapter.playbackCallback(false)
            }
        }
    }

}

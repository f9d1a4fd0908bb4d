/*
 * Pages through a list of video paths with one VideoView per item. Each page's play/pause, next,
 * previous, loop, shuffle and tap controls go to listener objects that receive this adapter and
 * the holder. Playback state lives on the adapter, not on the holders, so currentPosition,
 * duration, isPaused, isShuffle and isLooping are shared by every bound page. Binding first
 * applies the holder's current play state through togglePlayback, then loads the new path and
 * attaches the listeners. playbackCallback reports each play or pause decision to the host.
 */
package com.galrifen.hidemedia.video.adapter

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.video.listeners.VideoCompletionListener
import app.video.listeners.VideoControlClickListener
import app.video.listeners.VideoHolderCompletionListener
import app.video.listeners.VideoPreparedListener
import app.video.listeners.VideoSkipClickListener
import com.dorvitra.hidemedia.R
import java.io.File

class VideoPreviewAdapter(
    var paths: List<String>,
    val onPlayStateChanged: (Int) -> Unit,
    val playbackCallback: (Boolean) -> Unit,
    var hideControls: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Position in milliseconds, written by VideoProgressRunnable and by VideoSeekBarListener.
     */
    var currentPosition = 0.0
    var duration = 0.0
    var isPaused: Boolean = false
    var isShuffle: Boolean = false
    var isLooping: Boolean = false
    /**
     * Null until togglePlayback finds a playing view; after that it is replaced with a fresh copy
     * of paths each time.
     */
    var shuffledPaths: MutableList<String>? = null
    var mainHandler = Handler(Looper.getMainLooper())
    /**
     * Both handlers post to the main looper, so runnables on either one may touch views.
     */
    var uiHandler = Handler(Looper.getMainLooper())
    /** Runs the hide-controls runnable; the same handler the overlay tap removes it from. */
    val controlsHandler: Handler
        get() = mainHandler
    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any bind runs; the drawable
     * lookups use ?. and would pass null before that.
     */
    var context: Context? = null

    inner class VideoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val videoView: VideoView = itemView.findViewById(R.id.videoView)
        val parentLayout: RelativeLayout = itemView.findViewById(R.id.parent_layout)
        val progressLayout: ConstraintLayout = itemView.findViewById(R.id.showProgress)
        val playPauseButton: ImageView = itemView.findViewById(R.id.play_pause)
        val seekBar: SeekBar = itemView.findViewById(R.id.seekBar)
        val currentDurationText: TextView = itemView.findViewById(R.id.currentDuration)
        val totalDurationText: TextView = itemView.findViewById(R.id.totalDuration)
        val shuffleLayout: RelativeLayout = itemView.findViewById(R.id.rl_shuffle_layout)
        val loopLayout: RelativeLayout = itemView.findViewById(R.id.rl_loop_layout)
        val loopButton: ImageView = itemView.findViewById(R.id.iv_loop)
        val shuffleButton: ImageView = itemView.findViewById(R.id.iv_shuffle)
        val nextButton: ImageView = itemView.findViewById(R.id.iv_next)
        val previousButton: ImageView = itemView.findViewById(R.id.iv_previous)
        val overlayView: View = itemView.findViewById(R.id.overlay_view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as VideoHolder

        // Runs before the new URI is set, so isPlaying shows what a reused holder was doing. A
        // fresh view is not playing, so it ends up paused with the play icon.
        togglePlayback(viewHolder)

        // hideControls hides only shuffle and loop; next, previous and play/pause stay visible.
        if (hideControls){
            viewHolder.shuffleLayout.visibility = View.GONE
            viewHolder.loopLayout.visibility = View.GONE
        }
        else{
            viewHolder.shuffleLayout.visibility = View.VISIBLE
            viewHolder.loopLayout.visibility = View.VISIBLE
        }

        // The raw path string becomes the URI, and no scheme is added.
        val videoUri = Uri.parse(File(paths[position]).path)
        viewHolder.videoView.setVideoURI(videoUri)
        viewHolder.videoView.requestFocus()
        viewHolder.videoView.seekTo(1)
        Log.d("TAG", "onBindViewHolder: ${viewHolder.videoView.duration}")
        // In shuffle mode a newly bound page starts playing at once and shows the pause icon.
        if (isShuffle){
            viewHolder.shuffleButton.setImageDrawable(context?.getDrawable(R.drawable.ic_shuffle_selected))
            viewHolder.playPauseButton.setImageDrawable(context?.getDrawable(R.drawable.ic_pause))
            viewHolder.videoView.start()
        }

        viewHolder.videoView.setOnCompletionListener(VideoHolderCompletionListener(viewHolder,this))

        viewHolder.playPauseButton.setOnClickListener(VideoControlClickListener(viewHolder, this))

        // Next and previous use one listener class, told apart by 0 and 1; position is the page
        // index at bind time.
        viewHolder.nextButton.setOnClickListener(
            VideoSkipClickListener(this,position,viewHolder, 0)
        )

        viewHolder.previousButton.setOnClickListener(
            VideoSkipClickListener(this,position,viewHolder, 1)
        )

        // Loop, shuffle and the parent-layout tap use the same control listener class with tags 1,
        // 2 and 3; play/pause uses its other constructor.
        viewHolder.loopButton.setOnClickListener(VideoControlClickListener(this, viewHolder, 1))

        viewHolder.shuffleButton.setOnClickListener(VideoControlClickListener(this, viewHolder, 2))

        viewHolder.videoView.setOnCompletionListener(VideoCompletionListener(this, viewHolder, position))

        viewHolder.videoView.setOnPreparedListener(VideoPreparedListener(this, viewHolder))

        viewHolder.parentLayout.setOnClickListener(VideoControlClickListener(this, viewHolder, 3))
    }

    /**
     * Reads paths live, so after paths is replaced RecyclerView sees the new size only through a
     * notify call.
     */
    override fun getItemCount() = paths.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_preview_item, parent, false)
        return VideoHolder(view)
    }

    /**
     * The callback receives true when playback continues and false when it is paused.
     */
    fun togglePlayback(viewHolder: VideoHolder) {
        if (!viewHolder.videoView.isPlaying) {
            playbackCallback.invoke(false)
            viewHolder.playPauseButton.setImageDrawable(context?.getDrawable(R.drawable.ic_play))
            viewHolder.videoView.pause()
        } else {
            playbackCallback.invoke(true)
            shuffledPaths = ArrayList(paths)
            viewHolder.playPauseButton.setImageDrawable(context?.getDrawable(R.drawable.ic_pause))
            viewHolder.videoView.start()
        }
    }


}

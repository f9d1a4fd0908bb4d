/*
 * Reacts when a media source is ready, in one of two modes fixed by the constructor: 0 for the
 * video preview and 1 for the audio player. The video mode copies position and duration into the
 * adapter, fills both time labels, sizes the seek bar to the duration, and then starts progress
 * updates and seek handling. The audio mode only installs a main-looper handler and a progress
 * updater on the AudioManager; nothing is posted in this branch.
 */
package app.video.listeners

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.galrifen.hidemedia.video.adapter.VideoPreviewAdapter
import com.galrifen.hidemedia.video.adapter.VideoProgressRunnable
import com.galrifen.hidemedia.video.adapter.VideoSeekBarListener
import com.dorvitra.hidemedia.audio.util.AudioManager
import com.dorvitra.hidemedia.audio.util.AudioPrepareListener
import com.dorvitra.hidemedia.main.util.Util
import kotlin.reflect.KFunction

/**
 * owner and argument are typed Any; each public constructor pairs a mode with the types its branch
 * casts them to.
 */
class VideoPreparedListener private constructor(private val mode: Int, private val owner: Any, private val argument: Any): MediaPlayer.OnPreparedListener {

    constructor(adapter: VideoPreviewAdapter, holder: VideoPreviewAdapter.VideoHolder) : this(0, adapter, holder)

    constructor(audioManager: AudioManager, currentDuration: KFunction<*>) : this(1, audioManager, currentDuration)

    override fun onPrepared(mp: MediaPlayer?) {
        when (mode) {
            // video preview
            0 -> {
                val adapter = owner as VideoPreviewAdapter
                val holder = argument as VideoPreviewAdapter.VideoHolder
                // VideoView reports both values in milliseconds, so the seek bar also runs in
                // milliseconds; for example, a 90-second clip gives a max of 90000.
                adapter.currentPosition = holder.videoView.currentPosition.toDouble()
                adapter.duration = holder.videoView.duration.toDouble()
                holder.totalDurationText.setText(Util.formatDuration(adapter.duration.toLong()))
                holder.currentDurationText.setText(Util.formatDuration(adapter.currentPosition.toLong()))
                holder.seekBar.max = adapter.duration.toInt()
                // The no-argument Handler binds to the looper of the thread running onPrepared.
                // The runnable receives this handler, and its first run comes 1000 ms after
                // preparation.
                val mHandler = Handler()
                mHandler.postDelayed(VideoProgressRunnable(adapter, holder, mHandler), 1000)
                holder.seekBar.setOnSeekBarChangeListener(VideoSeekBarListener(adapter, holder))
            }
            // audio player
            else -> {
                val audioManager = owner as AudioManager
                val currentDuration = argument as KFunction<*>
                audioManager.handler = Handler(Looper.getMainLooper())
                audioManager.progressUpdater = AudioPrepareListener(audioManager, currentDuration)
            }
        }
    }

}

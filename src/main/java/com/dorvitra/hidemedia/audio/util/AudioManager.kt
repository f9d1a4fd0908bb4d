/*
 * Keeps one shared MediaPlayer together with the playlist, the current index, the play modes and
 * the progress handler and runnable that other classes read and set. prepareMediaPlayer releases
 * any old player, builds a fresh one for playlist[currentIndex] with the activity as context, and
 * can start it. startMediaPlayer also attaches an AudioCompletionListener, which moves the index
 * and calls prepareMediaPlayer again.
 */
package com.dorvitra.hidemedia.audio.util

import android.app.Activity
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.util.Log

import com.dorvitra.hidemedia.main.db.audioentity.AudioPath

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudioManager @Inject constructor() {
    var mediaPlayer: MediaPlayer? = null
    var playlist: List<AudioPath>? = null
    /**
     * This is the index into playlist that prepareMediaPlayer reads, so set it before calling.
     */
    var currentIndex: Int = 0
    var activity : Activity ?= null

    var repeatOne: Boolean = false
    var shuffle: Boolean = false
    var onIndexChanged: ((Int) -> Unit)? = null
    var onPlaybackEnded: ((Boolean) -> Unit)? = null

    var progressHandler: Handler?=null
    var progressRunnable: Runnable?=null
    // The names the prepared listener uses for the same handler and progress runnable.
    var handler: Handler? by ::progressHandler
    var progressUpdater: Runnable? by ::progressRunnable

    /**
     * Errors while stopping or releasing are swallowed; if one is thrown, mediaPlayer keeps its
     * old value.
     */
    fun release(){
        try{
            if(mediaPlayer!=null){
                if(mediaPlayer?.isPlaying == true){
                    mediaPlayer?.stop()
                }
                mediaPlayer?.release()
            }
            mediaPlayer = null
            progressRunnable?.let {
                progressHandler?.removeCallbacks(progressRunnable!!)
            }
        }catch(_: Exception){

        }

    }

     fun prepareMediaPlayer(isPlay : Boolean){
        release()
        if(mediaPlayer==null){
            mediaPlayer = MediaPlayer()
        }

        try {
            // Without an activity no data source is set, so prepare throws and the exception is
            // only logged; an out-of-range currentIndex ends the same way.
            activity?.let { act->
                mediaPlayer?.let { mediaPlayer ->
                    mediaPlayer.setDataSource(
                        act,
                        Uri.parse(
                            playlist?.get(currentIndex)?.newPath
                        )
                    )
                }
            }
            mediaPlayer?.prepare()
            progressHandler?.postDelayed(progressRunnable!!, 100)
            if(isPlay)
            startMediaPlayer()

        }catch (e: Exception){
            Log.d("AudioManager","setUriForNextAudio: ${e.message}")
        }
    }

    fun startMediaPlayer() :Boolean{
        Log.d("musicPlayer","startMediaPlayer: $mediaPlayer")
        mediaPlayer?.start()
        progressHandler?.post { progressRunnable?.run() }
          mediaPlayer?.setOnCompletionListener(AudioCompletionListener(this))
        return false
    }


}

/*
 * Polls AudioManager's MediaPlayer, passes its position and duration to the callback as
 * millisecond Doubles, then reposts itself on the manager's progressHandler.
 */
package com.dorvitra.hidemedia.audio.util

import android.util.Log

import kotlin.reflect.KFunction2

// Reports the current position and duration to the callback once a second.
class ProgressRunnable(
    val manager: AudioManager,
    val progressCallback: KFunction2<Double, Double, Unit>
) : Runnable {
    override fun run() {
        Log.d("AudioManager", "check>>88>>")
        Log.d("AudioManager", " currentDuration  3333 ")
        try {
            Log.d("AudioManager", "check>>99>>" + manager.mediaPlayer?.currentPosition?.toDouble() + "//" + manager.mediaPlayer?.duration?.toDouble())

            // With no player nothing is reported, but the runnable still reposts, so the loop
            // keeps going.
            manager.mediaPlayer?.let {
                val currentDuration = it.currentPosition.toDouble()
                manager.mediaPlayer?.let { player ->
                    val totalDuration = player.duration.toDouble()
                    progressCallback(currentDuration, totalDuration)
                    Log.d("audio path", "run: $totalDuration $currentDuration")
                }
            }

            // The loop stops when the handler's callbacks for it are removed, or when an
            // IllegalStateException from the player skips this repost.
            manager.progressHandler?.postDelayed(this, 1000)
        }catch (e: IllegalStateException){
            Log.d("AudioManager","setUriForNextAudio: 000${e.message}")
            e.printStackTrace()
        }

    }
}

/*
 * Handles the end of a track by cancelling pending progress updates and then choosing what plays
 * next: the same track, a random one, or the following one. It sets currentIndex on the manager
 * before calling prepareMediaPlayer, so the reload uses the new position.
 */
package com.dorvitra.hidemedia.audio.util

import android.media.MediaPlayer

import kotlin.random.Random

class AudioCompletionListener(private val audioManager: AudioManager) : MediaPlayer.OnCompletionListener  {
    override fun onCompletion(player: MediaPlayer?) {
        audioManager.progressHandler?.removeCallbacks(audioManager.progressRunnable!!)

        when {
            // repeatOne is tested first, so it wins when shuffle is also on, and the same index is
            // reloaded.
            audioManager.repeatOne -> {
                audioManager.prepareMediaPlayer(true)

                audioManager.onPlaybackEnded?.invoke(false)
            }

            audioManager.shuffle -> {
                // The random index can equal the current one; an empty playlist makes
                // Random.nextInt throw.
                audioManager.currentIndex = audioManager.playlist?.size?.let { Random.nextInt(it) }!!
                audioManager.prepareMediaPlayer(true)

                audioManager.onIndexChanged?.invoke(audioManager.currentIndex)
                audioManager.onPlaybackEnded?.invoke(false)
            }

            else -> {
                // Advances to the next track if there is one; reports true when the playlist has ended.
                audioManager.onPlaybackEnded?.invoke(
                    if (audioManager.currentIndex < audioManager.playlist?.size!! - 1
                    ) {

                    // With three tracks at index 1, the index becomes 2 and false is reported; at
                    // index 2 nothing advances and true is reported.
                    audioManager.currentIndex++
                        audioManager.onIndexChanged?.invoke(audioManager.currentIndex)
                        audioManager.prepareMediaPlayer(true)
                        true
                    } else {
                        false
                    }.not()
                )
            }
        }
    }

}

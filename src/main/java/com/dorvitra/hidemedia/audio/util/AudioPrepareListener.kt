package com.dorvitra.hidemedia.audio.util

import android.util.Log

/**
 * Progress updater set up once the player is prepared: reports the current position and the
 * duration (both in milliseconds) to [currentDuration] and runs again a second later on the
 * manager's handler, until the handler's callbacks are removed or the player fails.
 */
class AudioPrepareListener(
    private val audioManager: AudioManager,
    private val currentDuration: Function<*>
) : Runnable {
    override fun run() {
        try {
            audioManager.mediaPlayer?.let { player ->
                @Suppress("UNCHECKED_CAST")
                (currentDuration as (Double, Double) -> Unit)(
                    player.currentPosition.toDouble(),
                    player.duration.toDouble()
                )
            }
            audioManager.handler?.postDelayed(this, 1000)
        } catch (e: IllegalStateException) {
            Log.d("AudioManager", "progress: ${e.message}")
        }
    }
}

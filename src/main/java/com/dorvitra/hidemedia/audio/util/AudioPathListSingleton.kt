/*
 * Holds two process-wide, nullable AudioPath lists that any code may read or replace.
 */
package com.dorvitra.hidemedia.audio.util

import com.dorvitra.hidemedia.main.db.audioentity.AudioPath

object AudioPathListSingleton {
    var defaultAudioPaths: List<AudioPath>? = null
    var audioPaths: List<AudioPath>? =null
}

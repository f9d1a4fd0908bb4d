package com.dorvitra.hidemedia.audio.fragment

/**
 * Tells the audio list screen that selection mode went on (true) or off (false).
 */
class HiddenFilesListCallbackOne(private val fragment: FileHiderAudioFragment) : (Boolean) -> Unit {
    override fun invoke(isLongClick: Boolean) {
        fragment.onlongClick(isLongClick)
    }
}

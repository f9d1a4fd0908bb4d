package com.dorvitra.hidemedia.audio.fragment

/**
 * Tells the audio list screen how many rows are selected.
 */
class HiddenFilesListCallbackTwo(private val fragment: FileHiderAudioFragment) : (Int) -> Unit {
    override fun invoke(size: Int) {
        fragment.selectedSize(size)
    }
}

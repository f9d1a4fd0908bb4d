/*
 * Passes a selected-item count on to the fragment's selectedSize handler.
 */
package com.dorvitra.hidemedia.video.fragment

class FileHiderVideoSelectedSizeCallback(private val fragment: FileHiderVideoFragment) :
    (Int) -> Unit {
    override fun invoke(selectedSize: Int) {
        fragment.selectedSize(selectedSize)
    }
}

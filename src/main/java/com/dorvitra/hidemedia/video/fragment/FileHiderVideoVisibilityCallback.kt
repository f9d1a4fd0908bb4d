/*
 * Sets the fragment's bottom bar and selection mode together, then invalidates the menu so
 * onPrepareOptionsMenu reruns.
 */
package com.dorvitra.hidemedia.video.fragment

class FileHiderVideoVisibilityCallback(private val fragment: FileHiderVideoFragment) :
    (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        fragment.setBottomLayoutVisible(isVisible)
        fragment.selectionMode = isVisible
        fragment.activity?.invalidateOptionsMenu()
    }
}

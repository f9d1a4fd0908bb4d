/*
 * One observer class serves two LiveData streams, chosen by mode. Mode 0 reacts to the
 * unhide-finished flag by closing the preview. Every other mode treats the value as the list of
 * image paths and rebuilds the pager.
 */
package com.dorvitra.hidemedia.image.fragment

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

class ImagePreviewObserver(
    private val fragment: FileHiderImagePreviewFragment,
    private val mode: Int // 0 = unhideBoolean, 1 = path list
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                if (value == true) {
                    // The flag and the hidden list are reset so that a later delivery of the
                    // latest value does not pop the screen again.
                    fragment.viewModel.getUnhideBoolean().postValue(false)
                    fragment.viewModel.getHiddenFilesList().postValue(null)
                    fragment.dismissActivityProgress()
                    fragment.findNavController().popBackStack()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<String>?
                if (!list.isNullOrEmpty()) {
                    fragment.allPaths = list.toMutableList()
                    fragment.setupPager(list)
                }
            }
        }
    }
}

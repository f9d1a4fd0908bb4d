/*
 * Observes preview data chosen by kind. Kind 0 takes the path list and, when it is non-empty,
 * stores it and builds the pager adapter, ignoring null or empty lists. Any other kind reads a
 * completion flag, and on true resets the view model's state, dismisses progress and leaves the
 * screen.
 */
package com.dorvitra.hidemedia.video.fragment

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

class FileHiderVideoPreviewObserver (private val kind: Int,
                                     private val fragment: FileHiderVideoPreviewFragment
) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {

            0->{
                val list = value as List<String>?

                if (!list.isNullOrEmpty()) {
                    // The two toMutableList calls give the field and the adapter separate copies.
                    fragment.filePaths = list.toMutableList()
                    fragment.setAdapter(list.toMutableList())
                }

            }
            else->{
                val map = value as Boolean?
                if (map == true){
                    // Resetting both values keeps a stale true from popping the screen again when
                    // observed later.
                    fragment.viewModel.actionCompleted().postValue(false)
                    fragment.viewModel.actionResult().postValue(null)
                    fragment.dismissActivityProgress()
                    fragment.findNavController().popBackStack()

                }
            }

        }

    }
}

package com.dorvitra.hidemedia.doc

import android.util.Log
import androidx.lifecycle.Observer
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.util.showToast

/**
 * Observes a Boolean result: mode 0 handles unhide results, any other mode handles delete results.
 */
class FileHiderDocObserver constructor(
    val fragment: FileHIderDocExtensionFragment,
    mode: Int,
) : Observer<Boolean> {
    val mode: Int = mode

    override fun onChanged(value: Boolean) {
        when (mode) {
            // files were unhidden
            0 -> {
                Log.d("TAG", "observeUnhiddenBoolean: " + value)
                // Every page reloads on both values: the reset to false below reaches all pages,
                // while true reaches only the first observer before it.
                val docFilterKey = fragment.docFilterKey ?: return
                val list =
                    fragment.viewModel.fileHiderHelper
                        .getHiddenDocs(docFilterKey)
                fragment.updateDocList(list)
                if (value) {
                    if (fragment.context != null) {
                        fragment.context!!.showToast(fragment.getString(R.string.midden_visible))
                    }
                    // Resetting to false means later observations of this value show no toast.
                    fragment.viewModel.fileUnhiddenBoolean.value = false
                }
                // Progress is dismissed for both true and false values.
                fragment.dismissActivityProgress()
            }

            // files were deleted
            else -> {
                if (value) {
                    // Selection mode is left first, using this page's own position.
                    if (fragment.selectMode) {
                        fragment.onBackClick(fragment.domainTypePos)
                    }
                    // postValue defers the reset to the main thread, unlike the setValue used for
                    // unhide.
                    fragment.viewModel.deletedBoolean.postValue(false)
                    fragment.loadDocs()
                }
            }
        }
    }

}

/*
 * Reacts to LiveData updates for the hidden-videos screen, with the constructor's kind choosing
 * how each value is read: kind 0 and any kind other than 1 expect a Boolean unhide flag, while
 * kind 1 expects the list of hidden paths. For a non-empty list it shows the list, creates the
 * adapter if there is none, and hands it the paths plus two callbacks built by the top-level
 * functions below, which feed selection mode and the selected count back into the fragment. An
 * empty or null list shows the no-files text instead. Both list branches end by dismissing the
 * activity progress.
 */
package com.dorvitra.hidemedia.video.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.adapter.FileHiderAdapter
import com.dorvitra.hidemedia.main.util.showToast
import java.io.File

class FileHiderVideoObserver(private val kind: Int,
                             private val fragment: FileHiderVideoFragment) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0->{
                // A null value makes this cast throw, so this kind must only observe a non-null
                // Boolean source.
                val isUnHide = value as Boolean
                if (isUnHide) {
                    // Both selection sets are emptied before selection is switched off, so no path
                    // chosen before the unhide stays selected.
                    fragment.adapter?.selectedPositions?.clear()
                    fragment.adapter?.selectedPaths?.clear()
                        fragment.updateSelectionState(false)
                }
                Unit
            }
            1->{
                val list = value as List<String>?
                if (!list.isNullOrEmpty()) {
                    if (fragment.selectionMode) {
                        // In selection mode the title shows the selected count instead of the
                        // screen name; the count falls back to 0 when the adapter or its path set
                        // is null.
                        val count = fragment.adapter?.selectedPaths?.size ?: 0
                        fragment.selectedSize(count)
                    } else {
                        fragment.toolbar.title = fragment.getString(R.string.hidden_videos)
                    }
                    fragment.recyclerView?.visibility = View.VISIBLE
                    fragment.noFilesText?.visibility=View.GONE
                    fragment.binding?.sortIcon?.visibility=View.GONE

                    fragment.binding?.addButton?.visibility=View.VISIBLE
                    fragment.setSelectionEnabled(fragment.selectionMode)
                    // The adapter is created only the first time a non-empty list arrives, and
                    // later lists go to the same instance.
                    if (fragment.adapter == null) {
                        fragment.adapter = FileHiderAdapter()
                    }

                    // Fresh callback lambdas are built on every update; each one captures this
                    // fragment.
                    fragment.adapter?.setData(list,  observeHiddenFilesList1(fragment), observeHiddenFilesList2(fragment),
                        "VIDEO_FILES")
                    fragment.recyclerView?.adapter = fragment.adapter

                } else {
                    fragment.toolbar.title = fragment.getString(R.string.hidden_videos)
                    fragment.recyclerView?.visibility = View.GONE
                    fragment.noFilesText?.visibility=View.VISIBLE
                    fragment.binding?.sortIcon?.visibility=View.VISIBLE
                    fragment.binding?.addButton?.visibility=View.VISIBLE
                }
                fragment.dismissActivityProgress()
                Unit
            }
            else->{
                // Unlike kind 0, this branch leaves selection mode as it is and only clears the
                // sets and shows a toast.
                val isUnHide = value as Boolean
                if (isUnHide) {
                    fragment.adapter?.selectedPositions?.clear()
                    fragment.adapter?.selectedPaths?.clear()
                    fragment.context?.showToast(fragment.getString(R.string.midden_visible))
                    // Writing false back means a later delivery of this LiveData carries false and
                    // skips this block.
                    fragment.viewModel.unHideStatus().value = false
                }
                Unit
            }

        }
    }


}

/** Selection mode switched on or off in the list (long press, back, select all). */
fun observeHiddenFilesList1(fragment: FileHiderVideoFragment): (Boolean) -> Unit = { isSelecting ->
    fragment.selectionMode = isSelecting
    fragment.setBottomLayoutVisible(isSelecting)
    fragment.activity?.invalidateOptionsMenu()
}

/** Number of selected videos changed. */
fun observeHiddenFilesList2(fragment: FileHiderVideoFragment): (Int) -> Unit = { count ->
    fragment.selectedSize(count)
}

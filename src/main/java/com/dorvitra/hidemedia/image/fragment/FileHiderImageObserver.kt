/*
 * One Observer class serves three LiveData streams, chosen by the integer type. Type 0 takes the
 * hidden image path list and switches between the filled list and the empty state. Type 1 takes
 * the unhide result. Any other type takes a completion flag that resets selection. Each branch
 * casts the untyped value to the type it expects. The two top-level functions build the callbacks
 * that the adapter uses to report selection toggles and selection counts back to the fragment.
 */
package com.dorvitra.hidemedia.image.fragment

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.adapter.FileHiderAdapter
import com.dorvitra.hidemedia.main.util.showToast

class FileHiderImageObserver(val fragment:FileHiderImageFragment,private val type:Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(type){
            0-> {
                val files = value as List<String>?
                if (files != null && !files.isEmpty()) {
                    // When selecting, the title shows the selection count, and a missing adapter
                    // or null selection counts as 0. Otherwise the title shows the plain heading.
                    if (fragment.selectionMode) {
                        val count =
                            if (fragment.adapter != null) fragment.adapter!!.selectedPaths?.size
                                ?: 0 else 0
                        fragment.updateSelectionTitle(count)
                    } else fragment.toolbar.title =
                        fragment.getString(R.string.hidden_photos)

                    fragment.recyclerView?.visibility = View.VISIBLE
                    fragment.noFilesLayout?.visibility = View.GONE
                    fragment.binding?.sortIcon?.visibility = View.GONE

                    fragment.binding?.addButton?.visibility = View.VISIBLE

                    // This keeps the fragment's select-all state in line with whether selection
                    // mode is still on after the list reloads.
                    fragment.setAllSelected(fragment.selectionMode)

                    // The adapter is created once and reused. Each new list goes through setData,
                    // together with fresh callbacks bound to this fragment.
                    if (fragment.adapter == null) fragment.adapter = FileHiderAdapter()
                    Log.d("TAG", "observeHiddenFilesList: " + fragment.adapter)
                    if (fragment.adapter != null) fragment.adapter!!.setData(
                        files,
                        observeHiddenFilesListCallback1(fragment), observeHiddenFilesListCallback2(fragment),
                        "IMAGE_FILES"
                    )

                    // The adapter is reattached each time, so a RecyclerView recreated with a new
                    // view gets the existing adapter.
                    fragment.recyclerView?.adapter = fragment.adapter
                } else {
                    fragment.toolbar.title =
                        fragment.getString(R.string.hidden_photos)

                    fragment.getString(R.string.hidden_photos)
                    fragment.recyclerView?.visibility = View.GONE

                    fragment.binding?.addButton?.visibility = View.VISIBLE

                    fragment.noFilesLayout?.visibility = View.VISIBLE
                    fragment.binding?.sortIcon?.visibility = View.VISIBLE



                }

                // The progress indicator is dismissed on both the filled and the empty path, which
                // ends the progress shown when a hide starts.
                fragment.dismissActivityProgress()
                return
            }
            1-> {
                val isDoneBoolean: Boolean = value as Boolean
                Log.d("TAG", "observeFileUnHideDone: $isDoneBoolean")
                // Only a true result clears the selection and shows the toast. A false result is
                // ignored.
                if (isDoneBoolean) {
                    if (fragment.adapter != null) fragment.adapter!!.selectedPositions?.clear()
                    if (fragment.adapter != null) fragment.adapter!!.selectedPaths?.clear()
                    fragment.context?.showToast(
                        fragment.getString(R.string.midden_visible)
                    )

                    // The status is reset to false after handling, because LiveData redelivers its
                    // last value to new observers. Without the reset, the toast would repeat.
                    fragment.viewModel.unhideStatus().value = false
                }
                return
            }
            else -> {
                // Only a true flag clears the adapter selection and leaves the selection UI. A
                // false flag changes nothing.
                val isDoneBoolean: Boolean = value as Boolean
                // If it's successful, reset selection mode
                if (isDoneBoolean) {
                    if (fragment.adapter != null) fragment.adapter!!.selectedPositions?.clear()
                    if (fragment.adapter != null) fragment.adapter!!.selectedPaths?.clear()

                    fragment.setSelectionUi(false)
                }
                return
            }
        }
    }
}

/** Selection mode switched on or off in the list. */
fun observeHiddenFilesListCallback1(fragment: FileHiderImageFragment): (Boolean) -> Unit = { isSelecting ->
    fragment.onlongClick(isSelecting)
}

/** Number of selected images changed. */
fun observeHiddenFilesListCallback2(fragment: FileHiderImageFragment): (Int) -> Unit = { count ->
    fragment.updateSelectionTitle(count)
}

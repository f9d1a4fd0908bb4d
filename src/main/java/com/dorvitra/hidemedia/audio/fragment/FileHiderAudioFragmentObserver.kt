/*
 * A single Observer type serves several streams for the hidden-audio list screen, and caseIndex
 * picks which branch handles each value. Case 0 clears the adapter's selection when a true flag
 * arrives. Case 1 takes a list of AudioPath and switches the fragment between the filled list and
 * the empty-state layout. Every other index reads the value as an unhide flag, shows a toast and
 * resets the view model's isUnhidden. All branches work directly on FileHiderAudioFragment's
 * public fields and views.
 */
package com.dorvitra.hidemedia.audio.fragment

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.adapter.FileHiderListAdapter
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath
import com.dorvitra.hidemedia.main.util.showToast

/**
 * caseIndex is fixed when the observer is built, so each instance handles one kind of value, and
 * each branch casts the Any? value to the type it expects.
 */
class FileHiderAudioFragmentObserver(
    private val fragment: FileHiderAudioFragment,
    private val caseIndex: Int
) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (caseIndex) {
            0 -> {
                val status = data as Boolean
                if (status) {
                    // Both the position set and the path set are cleared together, so they stay in
                    // step with each other.
                    fragment.adapter?.selectedPositions?.clear()
                    fragment.adapter?.selectedPaths?.clear()
                }
            }
            1 -> {
                // A null value, a value that is not a list, and an empty list all go to the
                // empty-state branch below.
                val list = data as? List<*>
                if (list != null && list.isNotEmpty()) {
                    Log.d("TAG", "observeHiddenFilesList: ${fragment.isSelectionMode}")
                    if (fragment.isSelectionMode) {
                        // The count comes from selectedPaths, and it is 0 when there is no adapter
                        // yet.
                        fragment.updateSelectedCount(fragment.adapter?.selectedPaths?.size ?: 0)
                    } else {
                        fragment.toolbar.title = fragment.getString(R.string.hidden_audios)
                    }
                    fragment.audioList?.visibility = View.VISIBLE
                    fragment.noFilesLayout?.visibility = View.GONE
                    fragment.binding?.sortIcon?.visibility = View.GONE
                    fragment.binding?.addButton?.visibility = View.VISIBLE
                    fragment.setAllSelected(fragment.isSelectionMode)
                    // The adapter is created once and then reused, so its selection sets survive
                    // later list emissions, while setItems replaces only the data.
                    if (fragment.adapter == null) {
                        fragment.adapter = FileHiderListAdapter()
                    }
                    // The other two item slots get empty lists, the data is tagged AUDIO_FILES,
                    // and two callbacks bound to the fragment go with it.
                    fragment.adapter?.setItems(
                        list as MutableList<AudioPath>,
                        emptyList(),
                        emptyList(),
                        HiddenFilesListCallbackOne(fragment),
                        HiddenFilesListCallbackTwo(fragment),
                        "AUDIO_FILES"
                    )
                    fragment.audioList?.adapter = fragment.adapter
                    if (fragment.isSelectionMode) {
                        fragment.updateSelectedCount(fragment.adapter?.selectedPaths?.size ?: 0)
                    }
                } else {
                    // Selection mode is switched off first, so the title and setAllSelected below
                    // show normal mode.
                    fragment.isSelectionMode = false
                    fragment.toolbar.title = fragment.getString(R.string.hidden_audios)
                    fragment.audioList?.visibility = View.GONE
                    fragment.noFilesLayout?.visibility = View.VISIBLE
                    fragment.binding?.sortIcon?.visibility = View.VISIBLE
                    fragment.binding?.addButton?.visibility = View.VISIBLE
                    if (fragment.isSelectionMode) {
                        fragment.updateSelectedCount(fragment.adapter?.selectedPaths?.size ?: 0)
                    } else {
                        fragment.toolbar.title = fragment.getString(R.string.hidden_audios)
                    }
                    fragment.setAllSelected(fragment.isSelectionMode)
                }
                // This runs after both branches, so the progress indicator is dismissed for empty
                // and non-empty results alike.
                fragment.dismissActivityProgress()
            }
            else -> {
                val status = data as Boolean
                if (status) {
                    fragment.context?.let {
                        showToast(it, fragment.getString(R.string.midden_visible))
                    }
                    // Setting the flag back to false stops LiveData from re-delivering a stale
                    // true value, and with it the toast, to a later observer.
                    fragment.viewModel.isUnhidden.value = false
                }
            }
        }
    }

}

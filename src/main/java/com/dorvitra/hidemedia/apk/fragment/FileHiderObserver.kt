/*
 * Routes LiveData updates to one of three handlers picked by the kind fixed at construction: kind
 * 0 reports an unhide result, kind 1 redraws the hidden APK list, and kind 2 reports a hide result
 * and leaves the picker. The owner is stored as Any and cast back for each kind, so an owner that
 * does not match its kind throws ClassCastException on the first update. The two flag handlers
 * write false back to the LiveData they react to, so a true value is acted on once.
 */
package com.dorvitra.hidemedia.apk.fragment

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.adapter.FileHiderListAdapter
import com.dorvitra.hidemedia.main.ui.fragments.GalleryDocExtensionFragemnt
import com.dorvitra.hidemedia.main.util.showToast

// Kinds 0 and 1 belong to FileHiderApkFragment, kind 2 to GalleryDocExtensionFragemnt.
class FileHiderObserver private constructor(
    val kind: Int,
    val owner: Any
) : Observer<Any?> {

    constructor(owner: FileHiderApkFragment, kind: Int) : this(kind, owner)

    constructor(owner: GalleryDocExtensionFragemnt) : this(2, owner)

    override fun onChanged(value: Any?) {
        when(kind){
            0 -> (owner as FileHiderApkFragment).onChanged(value as Boolean)
            1 -> (owner as FileHiderApkFragment).onChangedList(value as List<*>?)
            else -> (owner as GalleryDocExtensionFragemnt).onChanged(value as Boolean?)
        }
    }
}

private fun FileHiderApkFragment.onChanged(value: Boolean) {
    if (value) {
        context?.let { showToast(it, getString(R.string.midden_visible)) }
        // Writing false here triggers this observer again, and it then does nothing.
        viewModel.unHideLiveData().value = false
    }

}


@Suppress("UNCHECKED_CAST")
private fun FileHiderApkFragment.onChangedList(value: List<*>?) {
    // Leaves selection mode before the shown items are replaced.
    if (isSelectionMode) {
        selectAllItems(false)
        setAdapterSelectionMode(false)
    }
    if (value.isNullOrEmpty()) {
        toolbar.title = getString(R.string.hidden_apks)

        recyclerView?.visibility = View.GONE
        noFilesLayout?.visibility = View.VISIBLE
        binding?.sortIcon?.visibility = View.VISIBLE

        binding?.addButton?.visibility = View.VISIBLE
    } else {

        toolbar.title = getString(R.string.hidden_apks)

        recyclerView?.visibility = View.VISIBLE
        noFilesLayout?.visibility = View.GONE
        binding?.sortIcon?.visibility = View.GONE

        binding?.addButton?.visibility = View.VISIBLE


        // The adapter is created on the first non-empty list and reused after that.
        if (adapter == null) {
            adapter = FileHiderListAdapter()
        }

        // The APKs go in the third list slot, and the two leading lists stay empty.
        adapter?.setItems(
            emptyList(),
            emptyList(), value as List<Nothing>,
            this@onChangedList.hiddenApksClickHandler, this@onChangedList.hiddenApksSelectionHandler, "APK_FILES"
        )
        recyclerView?.adapter = adapter

    }
    // Runs for both empty and non-empty lists.
    dismissActivityProgress()
}

/**
 * Handles the hidden-state result for GalleryDocExtensionFragemnt.
 */

private fun GalleryDocExtensionFragemnt.onChanged(value: Boolean?) {
    Log.d("helloTemp", "observeFileHiddenBoolean: $value")
    if (value == true) {
        dismissActivityProgress()
        context?.let { showToast(it, getString(R.string.media_hidden)) }
        viewModel.fileHiddenLiveData().value = false
        viewModel.updateHidingState(false)
        // The inclusive pop removes the picker destination as well as everything above it.
        findNavController().popBackStack(R.id.nav_gallerydocpicker_fragment, true)

    }
}

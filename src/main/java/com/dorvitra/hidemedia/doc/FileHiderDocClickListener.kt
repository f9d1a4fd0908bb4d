/*
 * Handles one of three clicks on a document page, chosen by the action value. Action 0 turns
 * selection mode off on both the fragment and its adapter, reloads the document files, navigates
 * to the gallery with the fragment's filterIndex and then shows an ad. Action 1 sends the
 * adapter's selected paths to the view model for unhiding. Any other value applies the select-all
 * checkbox state to every item.
 */
package com.dorvitra.hidemedia.doc

import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.doc.fragment.FileHiderDocFragmentDirections
import com.dorvitra.hidemedia.main.util.Util
import com.dorvitra.hidemedia.main.util.showToast

class FileHiderDocClickListener constructor(
    val fragment: FileHIderDocExtensionFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // leave selection mode and go back to the gallery
            0 -> {
                fragment.setSelectionMode(false)
                fragment.adapter?.setSelectionMode(false)
                Log.d("bvbvb", "nbbvbvc" + fragment.docFilterKey)

                // Without a context the reload, navigation and ad are all skipped, but selection
                // mode has already been turned off above.
                fragment.context?.let {
                    Util.fetchDocFiles(it)
                    val action =
                        FileHiderDocFragmentDirections
                            .actionDocToGallery(fragment.filterIndex, null)
                    fragment.findNavController()
                        .navigate(action)

                    fragment.showAd(fragment.activity)
                }

            }

            // unhide the selected files
            1 -> {
                val selectedPaths: List<String>? = fragment.adapter?.selectedPaths
                // A null or empty selection shows a toast asking the user to select files, and
                // nothing else happens.
                if ((selectedPaths != null) && (selectedPaths.size > 0)) {
                    fragment.showActivityProgress()
                    // With no docFilterKey no unhide request is made, yet the selection is still
                    // cleared and selection mode ended below.
                    if (fragment.docFilterKey != null) {
                        fragment.viewModel.setUnhidePathList(
                            selectedPaths,
                            "DOC_FILES",
                            fragment.docFilterKey!!
                        )
                    }
                    fragment.adapter?.clearSelection()
                    fragment.setSelectionMode(false)
                } else {
                    if (fragment.context != null) {
                        fragment.context!!.showToast(
                            fragment.getString(R.string.select_files),
                        )
                    }
                }
            }

            // select or deselect all files
            else -> {
                // A missing binding or checkbox counts as unchecked, so every item is deselected.
                val isChecked: Boolean =
                    fragment.binding?.cbSelectAll?.isChecked() ?: false
                fragment.adapter?.setAllSelected(isChecked)
                fragment.updateSelectAllText(isChecked)

            }
        }
    }

}

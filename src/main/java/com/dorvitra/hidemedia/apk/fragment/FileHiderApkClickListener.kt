/*
 * Routes clicks from the hidden-APK screen to its FileHiderApkFragment, using the clickAction code
 * fixed at construction. Code 0 handles back, 1 leaves selection mode and navigates to the gallery
 * for "APK_FILES", 2 unhides the current selection, and any other value syncs the select-all
 * checkbox. The listener keeps no state of its own and works only through the fragment's public
 * members.
 */
package com.dorvitra.hidemedia.apk.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.util.showToast

class FileHiderApkClickListener(
    private val fragment: FileHiderApkFragment,
    private val clickAction: Int = 0
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickAction) {
            0 -> fragment.manageBackPress()
            1 -> {
                // Selection mode and the bottom bar are reset before navigating away.
                fragment.updateBottomLayout(false)
                fragment.setAdapterSelectionMode(false)
                val action = FileHiderApkFragmentDirections.actionApkToGallery(
                    "APK_FILES"
                )
                fragment.findNavController().navigate(action)
                fragment.showAd(fragment.activity)
            }
            2 -> {
                val selectedPaths: List<String>? = fragment.selectedFiles
                // With no selection, only a toast is shown and the view model is not called.
                if (!selectedPaths.isNullOrEmpty()) {
                    fragment.showActivityProgress()
                    fragment.viewModel.setUnhidePathList(selectedPaths, "APK_FILES")

                    fragment.adapter?.clearSelection()
                    fragment.updateBottomLayout(false)
                } else
                    fragment.context?.let {
                        showToast(
                            it, fragment.getString(R.string.select_files)
                        )
                    }
            }
            else -> {
                // Get the current state of the "Select All" checkbox
                val isSelected = fragment.binding?.cbSelectAll?.isChecked ?: false

                // Update the adapter and the select-all text
                fragment.selectAllItems(isSelected)
                fragment.updateSelectAllText(isSelected)
            }
        }
    }
}

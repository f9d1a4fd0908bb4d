/*
 * Dispatches clicks for the image fragment's controls by an integer action code fixed at
 * construction. Code 0 hands off to the fragment's back handling. Code 1 leaves selection and
 * navigates to the gallery for image files, then shows an ad. Code 2 hides the selected paths. Any
 * other code applies the select-all checkbox. The listener keeps no state; it reads and changes
 * the fragment's adapter, selection flag and views.
 */
package com.dorvitra.hidemedia.image.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.util.showToast

class FileHiderImageClickListener(
    private val fragment: FileHiderImageFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {

            0 -> {
                fragment.handleBackPress()
                return
            }

            1 -> {
                fragment.setSelectionUi(false)
                fragment.setAllSelected(false)
                val directions =
                    FileHiderImageFragmentDirections.actionImageToGallery("IMAGE_FILES", null)
                // Selection is cleared before navigating, so the fragment is not left in selection
                // mode on its way back.
                fragment.findNavController().navigate(directions)
                fragment.showAd(fragment.activity)
                return
            }

            2 -> {
                fragment.selectionMode = false
                val paths = fragment.adapter?.selectedPaths
                // The fragment's selectionMode flag is already cleared, so with no selection it
                // still leaves selection mode and only shows a toast.
                if (paths != null && paths.size > 0) {
                    fragment.showActivityProgress()

                    fragment.viewModel.hideFiles(paths, "IMAGE_FILES")

                    // Clears the adapter's flag and positions and redraws every row, so no
                    // checkmarks remain while the hide runs.
                    if (fragment.adapter != null) {
                        fragment.adapter!!.selectionMode = false
                        fragment.adapter!!.selectedPositions?.clear()
                        fragment.adapter!!.notifyDataSetChanged()
                    }

                    fragment.setSelectionUi(false)
                    fragment.selectionMode = false
                } else
                    fragment.context?.showToast(
                        fragment.getString(R.string.select_files)
                    )
            }

            else -> {
                // A missing binding or checkbox counts as unchecked, so this branch then clears
                // the selection.
                val selectAll = fragment.binding?.selectAllCheckBox?.isChecked ?: false
                fragment.adapter?.selectAll(selectAll)
                fragment.updateSelectAllText(selectAll)
                return
            }
        }
    }
}

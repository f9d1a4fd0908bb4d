/*
 * Routes clicks from the add icon, the unhide button, the select-all checkbox and the toolbar
 * navigation button to actions on the owning FileHiderVideoFragment. It holds no state of its own
 * and works only through the fragment's members. Any view id that is not matched takes the
 * exit-or-back path.
 */
package com.dorvitra.hidemedia.video.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.util.showToast

class FileHiderVideoClickListener(private val fragment: FileHiderVideoFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (view.id) {
            R.id.add_icon_video -> {
                // Selection is switched off before leaving for the gallery, and
                // setBottomLayoutVisible(false) brings the add icon back at the same time.
                fragment.setBottomLayoutVisible(false)
                fragment.setSelectionEnabled(false)
                val action =
                    FileHiderVideoFragmentDirections.actionVideoToGallery(FileHiderVideoFragment.MEDIA_TYPE)
                fragment.findNavController().navigate(action)
                fragment.showAd(fragment.activity)
            }

            R.id.bt_unhide -> {
                fragment.selectionMode = false
                val selectedFiles = fragment.adapter?.selectedPaths
                // Unhiding needs at least one selected path. With none selected, only a toast is
                // shown.
                if (selectedFiles != null && selectedFiles.size > 0) {
                    fragment.showActivityProgress()
                    fragment.viewModel.setUnhidePathList(selectedFiles, FileHiderVideoFragment.MEDIA_TYPE)
                    fragment.adapter?.apply {
                        selectionMode = false
                        // Once the paths are handed to the view model, the adapter's selection is
                        // cleared and every item is redrawn.
                        selectedPositions?.clear()
                        notifyDataSetChanged()
                    }
                    fragment.setBottomLayoutVisible(false)
                } else {
                    fragment.context?.let { showToast(it, fragment.getString(R.string.select_files)) }
                }
            }

            R.id.cb_select_all -> {
                val isChecked = fragment.binding?.cbSelectAll?.isChecked ?: false
                fragment.adapter?.selectAll(isChecked)
                fragment.updateSelectAllText(isChecked)
            }

            else -> {
                // Toolbar navigation button
                fragment.exitSelectionOrBack()
            }
        }
    }
}

/*
 * Sends a click on an image preview control to one action, chosen by the integer given at
 * construction: 0 deletes, 1 unhides, 2 shares, 3 hides and any other value navigates back. Every
 * action reads its state from the fragment at click time, namely the current paths, the view
 * model, the file path and the position. Delete, unhide and hide then call broadcastSharePath,
 * using an empty path and position 0 when those values are null.
 */
package com.dorvitra.hidemedia.image.fragment

import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.util.showToast

class ImagePreviewClickListener(
    private val fragment: FileHiderImagePreviewFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> { // Delete
                // The delete confirmation is shown only when both the current paths and the
                // hosting activity are present, because the dialog needs the activity.
                fragment.currentPaths?.let { path ->
                    fragment.activity?.let { activity ->
                        fragment.viewModel.showDeleteConfirmation(path, activity, fragment.isFromHidden)
                        fragment.broadcastSharePath(fragment.filePath ?: "", fragment.currentPosition ?: 0)
                    }
                }
            }
            1 -> { // Unhide
                // The progress indicator is shown before the path check, so it appears even when
                // currentPaths is null.
                fragment.showActivityProgress()
                fragment.currentPaths?.let { path ->
                    fragment.viewModel.setUnhidePathList(path, "IMAGE_FILES")
                    fragment.context?.showToast(fragment.getString(R.string.midden_visible))

                    Log.d("broadcast", "onViewCreated: ${fragment.filePath}")
                    fragment.broadcastSharePath(fragment.filePath ?: "", fragment.currentPosition ?: 0)
                }
            }
            2 -> { // Share
                fragment.currentPaths?.let { path ->
                    fragment.viewModel.shareFile(path)
                }
            }
            3 -> { // Hide
                fragment.currentPaths?.let { path ->
                    fragment.viewModel.setPathList(path, "IMAGE_FILES")
                }
                // Unlike unhide, the toast and the broadcast run whether or not currentPaths is
                // set.
                fragment.context?.showToast(fragment.getString(R.string.media_hidden))

                fragment.broadcastSharePath(fragment.filePath ?: "", fragment.currentPosition ?: 0)
            }
            else -> { // Back
                fragment.findNavController().popBackStack()
            }
        }
    }
}

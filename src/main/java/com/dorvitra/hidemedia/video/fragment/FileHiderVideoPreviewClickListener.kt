/*
 * Handles taps on the video preview screen by passing the fragment's selectedPaths to its view
 * model. Unhide, share and hide also call broadcastSharePath with filePath, or an empty string,
 * and position, or 0. Delete only asks for confirmation, passing the activity and hideMode along
 * with the paths.
 */
package com.dorvitra.hidemedia.video.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.util.showToast

/**
 * The kind picks the action. Kind 0 pops the back stack, 1 asks to delete, 2 unhides, 3 shares,
 * and any other kind hides.
 */
class FileHiderVideoPreviewClickListener(
    private val kind: Int,
    private val fragment: FileHiderVideoPreviewFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0-> {
                fragment.findNavController().popBackStack()
                // The null only gives this branch a value; the result of the when is not used.
                null
            }
            1->{
                // Nothing happens when selectedPaths or the activity is null.
                fragment.selectedPaths?.let { paths ->
                    fragment.activity?.let {
                        fragment.viewModel.showDeleteConfirmation(paths, it, fragment.hideMode)
                    }
                }
            }
            2->{
                // Progress is shown before the null check, so with null selectedPaths it stays
                // visible and no toast or broadcast follows.
                fragment.showActivityProgress()
                fragment.selectedPaths?.let { paths ->
                    fragment.viewModel.setUnhidePathList(
                        paths,"VIDEO_FILES"
                    )
                    fragment.context?.showToast(fragment.getString(R.string.midden_visible))
                    fragment.broadcastSharePath(
                        fragment.filePath?: "",
                        fragment.position ?: 0
                    )
                }
            }
            3->{
                // pendingRefresh is set even when there are no paths to share.
                fragment.pendingRefresh = true
                fragment.selectedPaths?.let { paths ->
                    fragment.viewModel.shareFile(paths)
                }
                // Unlike unhide, the broadcast here runs whether or not selectedPaths is null.
                fragment.broadcastSharePath(
                    fragment.filePath?: "",
                    fragment.position ?: 0
                )
            }
            else->{
                fragment.selectedPaths?.let { paths ->
                    fragment.viewModel.setPathList(paths,"VIDEO_FILES")
                }
                // The toast and broadcast run even when selectedPaths is null and nothing was
                // hidden.
                fragment.context?.showToast(fragment.getString(R.string.media_hidden))
                fragment.broadcastSharePath(
                    fragment.filePath?: "",
                    fragment.position ?: 0
                )
            }

        }


    }

}

package com.dorvitra.hidemedia.video.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.util.showToast

/**
 * The kind picks the action. Kind 0 calls p() on the nav controller, 1 unhides, 2 restores, 3
 * deletes, and any other kind hides.
 */
class FileHiderVideoPreviewClickListener(
    private val kind: Int,
    private val fragment: FileHiderVideoPreviewFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0-> {
                fragment.findNavController().p()
                null
            }
            1->{
                // Nothing runs when selectedPaths or activity is null.
                fragment.selectedPaths?.let { paths ->
                    fragment.activity?.let {
                        fragment.viewModel.unhideFiles(paths, it, fragment.hideMode)
                    }
                }
            }
            2->{
                // FileHiderVideoPreviewObserver dismisses this progress once actionCompleted is
                // true.
                fragment.showActivityProgress()
                fragment.selectedPaths?.let { paths ->
                    fragment.viewModel.restoreFiles(
                        paths,"VIDEO_FILES"
                    )
                    fragment.context?.showToast(fragment.getString(R.string.midden_visible))
                    // A missing filePath becomes "" and a missing position becomes 0.
                    fragment.broadcastSharePath(
                        fragment.filePath?: "",
                        fragment.position ?: 0
                    )
                }
            }
            3->{
                // The flag is set before the delete starts.
                fragment.pendingRefresh = true
                fragment.selectedPaths?.let { paths ->
                    fragment.viewModel.deleteFiles(paths)
                }
                fragment.broadcastSharePath(
                    fragment.filePath?: "",
                    fragment.position ?: 0
                )
            }
            else->{
                fragment.selectedPaths?.let { paths ->
                    fragment.viewModel.hideFiles(paths,"VIDEO_FILES")
                }
                // The toast and broadcast run even when selectedPaths is null. Restore, by
                // contrast, runs them only when paths exist.
                fragment.context?.showToast(fragment.getString(R.string.media_hidden))
                fragment.broadcastSharePath(
                    fragment.filePath?: "",
                    fragment.position ?: 0
                )
            }

        }


    }

}

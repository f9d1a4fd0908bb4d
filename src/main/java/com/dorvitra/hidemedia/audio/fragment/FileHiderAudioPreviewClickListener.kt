/*
 * Sends clicks on the audio preview controls to FileHiderAudioPreviewFragment and its view model,
 * and caseIndex fixes the action when the listener is built. The playback cases toggle play or
 * pause, step next or previous with the fragment's loopEnabled flag, and flip looping or shuffle.
 * The trash, unhide and hide cases pass the fragment's lists to the view model. They then call
 * broadcastSharePath with the current path and duration, using an empty path and 0 when these are
 * null. Share passes pathList on, and any other index calls toggleShuffleAndGoBack.
 */
package com.dorvitra.hidemedia.audio.fragment

import android.util.Log
import android.view.View
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.util.showToast

class FileHiderAudioPreviewClickListener(
    private val fragment: FileHiderAudioPreviewFragment,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val defaultIndex = 0
        val defaultValue = ""
        when (caseIndex) {
            //TO TOGGLE Audio
            0 -> {
                Log.d("FileHiderAudi", "onViewCreated: ${fragment.viewModel.isAudioPlaying()}")
                // It passes the inverse of the current playing state, so one button starts a
                // stopped player and pauses a playing one.
                fragment.viewModel.startPausePlayer(!fragment.viewModel.isAudioPlaying())
            }
            //TO PLAY NEXT
            1 -> {
                // true means next and false means previous.
                fragment.viewModel.handleNextPreviousClick(true, fragment.loopEnabled)
            }
            //TO PLAY PREVIOUS
            2 -> {
                fragment.viewModel.handleNextPreviousClick(false, fragment.loopEnabled)
            }

            3 -> {
                fragment.viewModel.toggleLooping()
            }

            4 -> {
                fragment.viewModel.toggleShuffle()
            }
            //TO TRASH AUDIO
            5 -> {
                // Nothing happens when pathList is null or the fragment has no activity, and
                // broadcastSharePath runs as soon as showDeleteConfirmation returns.
                fragment.pathList?.let { list ->
                    fragment.activity?.let {
                        fragment.viewModel.showDeleteConfirmation(
                            list,
                            it,
                            fragment.isHiddenList
                        )
                        fragment.broadcastSharePath(fragment.filePath ?: defaultValue, fragment.duration ?: defaultIndex)
                    }
                }
            }
            //TO UNHIDE AUDIO
            6 -> {
                // Progress is shown before the unhide request, and the preview observer's first
                // case dismisses it once a true flag arrives.
                fragment.showActivityProgress()
                fragment.pathList?.let { model ->
                    fragment.viewModel.setUnhidePathList(model, "AUDIO_FILES")
                    fragment.broadcastSharePath(fragment.filePath ?: defaultValue, fragment.duration ?: defaultIndex)
                    fragment.context?.let {
                        showToast(it, fragment.getString(R.string.midden_visible))
                    }
                }
            }
            //TO HIDE AUDIO
            7 -> {
                // This case hides hiddenAudioList rather than pathList, and the broadcast and
                // toast still run when that list is null.
                fragment.hiddenAudioList?.let {
                    fragment.viewModel.setPathList(
                        it,
                        "AUDIO_FILES"
                    )
                }
                fragment.broadcastSharePath(fragment.filePath ?: defaultValue, fragment.duration ?: defaultIndex)
                fragment.context?.let {
                    showToast(it, fragment.getString(R.string.media_hidden))
                }
            }
            //TO SHARE AUDIO
            8 -> {
                fragment.pathList?.let { model ->
                    fragment.viewModel.shareFile(model)
                }
            }
            else -> {
                fragment.toggleShuffleAndGoBack()
            }
        }
    }

}

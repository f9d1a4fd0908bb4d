/*
 * A single Observer type, switched by caseIndex, turns view-model values into changes to
 * FileHiderAudioPreviewFragment's state and views. Each branch uses a safe cast, so a null or
 * wrongly typed value is either ignored or handled as false or "keep last". The Boolean cases
 * handle unhide completion, the shuffle and loop icons, and the play or pause icon together with
 * loopEnabled. The Double cases keep the current position in minScale and the total length in
 * maxScale, and mirror both onto the seek bar and the text. The list cases store audioList or
 * hiddenAudioList, and they build the adapter only for the list that matches isHiddenList.
 */
package com.dorvitra.hidemedia.audio.fragment

import android.util.Log
import androidx.lifecycle.Observer
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath
import com.dorvitra.hidemedia.main.util.Util

class FileHiderAudioPreviewObserver(
    private val fragment: FileHiderAudioPreviewFragment,
    private val caseIndex: Int
) :
    Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (caseIndex) {
            0 -> {
                val status = data as? Boolean
                if (status == true) {
                    // The unhide flag and both file lists are reset before the fragment leaves, so
                    // observers that pick up these LiveData later do not act on the finished
                    // unhide again.
                    fragment.viewModel.unhideBoolean.postValue(false)
                    fragment.viewModel.hiddenFilesList.postValue(null)
                    fragment.viewModel.galleryFilesList.postValue(null)
                    fragment.dismissActivityProgress()
                    fragment.toggleShuffleAndGoBack()
                }
            }
            1 -> {
                // -1 means "no position", whether it was sent as -1 or came from a null or non-Int
                // value.
                val position = data as? Int ?: -1
                if (position != -1) {
                    fragment.smoothScrollTo(position)
                }
            }
            2 -> {
                val status = data as? Boolean
                if (status == true) {
                    // Turning shuffle on shows the loop button as unselected, and case 6 does the
                    // reverse, so these branches never leave both buttons showing selected.
                    fragment.binding?.shuffleButton?.setImageDrawable(
                        fragment.context?.getDrawable(
                            R.drawable.ic_shuffle_selected
                        )
                    )
                    fragment.binding?.previousButton?.setImageDrawable(
                        fragment.context?.getDrawable(
                            R.drawable.ic_loop
                        )
                    )
                } else {
                    fragment.binding?.shuffleButton?.setImageDrawable(
                        fragment.context?.getDrawable(
                            R.drawable.ic_shuffle
                        )
                    )
                }
            }
            3 -> {
                val current = data as? Double
                Log.d("audio path>>", "check>>44>> currentDuration ${current}")
                Log.d("audio path>>", "" + " currentDuration " + " 00000 " + current)
                // hasAudioList is set the first time a position arrives while the screen shows
                // non-hidden audio.
                if (!fragment.hasAudioList && !fragment.isHiddenList) {
                    fragment.hasAudioList = true
                }
                // A null value keeps the last minScale, so the seek bar and text are redrawn with
                // the previous position. For example, 65000.9 gives progress 65000.
                if (current != null) {
                    fragment.minScale = current
                }
                fragment.binding?.seekBar?.progress = fragment.minScale.toInt()
                fragment.binding?.titleText?.text =
                    Util.formatDuration(fragment.minScale.toLong())
            }
            4 -> {
                val status = data as? Boolean
                Log.d("TAG", "observeVidoeCompleted: $status")
                // Cases 4 and 5 use the same mapping: true clears loopEnabled and shows ic_play,
                // while false or null sets loopEnabled and shows ic_pause. The next and previous
                // clicks pass loopEnabled on to the view model.
                if (status == true) {
                    fragment.loopEnabled = false
                    fragment.binding?.albumArt?.setImageDrawable(
                        fragment.context?.getDrawable(
                            R.drawable.ic_play
                        )
                    )
                } else {
                    fragment.loopEnabled = true
                    fragment.binding?.albumArt?.setImageDrawable(
                        fragment.context?.getDrawable(
                            R.drawable.ic_pause
                        )
                    )
                }
            }
            5 -> {
                val status = data as? Boolean
                if (status == true) {
                    fragment.loopEnabled = false
                    fragment.binding?.albumArt?.setImageDrawable(
                        fragment.context?.getDrawable(
                            R.drawable.ic_play
                        )
                    )
                } else {
                    fragment.loopEnabled = true
                    fragment.binding?.albumArt?.setImageDrawable(
                        fragment.context?.getDrawable(
                            R.drawable.ic_pause
                        )
                    )
                }
            }
            6 -> {
                val status = data as? Boolean
                if (status == true) {
                    fragment.binding?.previousButton?.setImageDrawable(
                        fragment.context?.getDrawable(
                            R.drawable.ic_loop_selected
                        )
                    )
                    fragment.binding?.shuffleButton?.setImageDrawable(
                        fragment.context?.getDrawable(
                            R.drawable.ic_shuffle
                        )
                    )
                } else {
                    fragment.binding?.previousButton?.setImageDrawable(
                        fragment.context?.getDrawable(
                            R.drawable.ic_loop
                        )
                    )
                }
            }
            7 -> {
                val list = data as? List<*>
                if (list != null && list.isNotEmpty()) {
                    // The list is always stored, but the adapter is built from it only for
                    // non-hidden audio. A null or empty list leaves the previous audioList in
                    // place.
                    fragment.audioList = list as MutableList<AudioPath>?
                    if (!fragment.isHiddenList) {
                        fragment.audioList?.let { fragment.setupAdapter(it) }
                    }
                }
            }
            8 -> {
                val total = data as? Double
                Log.d("audio path>>", "check>>44>> totalDuration ${Util.formatDuration(fragment.maxScale.toLong())}")
                // A null value keeps the last maxScale. The seek bar max is its integer part, so
                // 185432.7 gives 185432.
                if (total != null) {
                    fragment.maxScale = total
                }
                fragment.binding?.durationText?.text =
                    Util.formatDuration(fragment.maxScale.toLong())
                fragment.binding?.seekBar?.max = fragment.maxScale.toInt()
            }
            else -> {
                val list = data as? List<*>
                if (list != null && list.isNotEmpty()) {
                    Log.d("audio path>>", "check>>33>>${list.size}")
                    // This mirrors case 7 for hidden audio. hiddenAudioList is also what the hide
                    // click passes to the view model, and it is bound to the adapter only when
                    // isHiddenList is true.
                    fragment.hiddenAudioList = list as MutableList<AudioPath>?
                    if (fragment.isHiddenList) {
                        fragment.hiddenAudioList?.let { fragment.setupAdapter(it) }
                    }
                }
            }
        }
    }
}

/*
 * Copies each completion signal from the dashboard view model into the matching done flag on the
 * activity, chosen by an integer type, and then asks the activity to retry any deferred card
 * navigation.
 */
package com.dorvitra.hidemedia

import androidx.lifecycle.Observer

// ── LiveData observer ─────────────────────────────────────────────────────────

class FlagObserver(
    private val activity: MediaHiderActivity,
    private val type: Int,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Types match the ids passed in onCreate: 0 images, 1 docs, 2 audio, 3 APKs (stored
        // nowhere), 4 videos, and anything else the hidden list, which sets storageDoneFlag.
        when (type) {
            // Only a true value pushes the image, audio, video and storage flags to
            // updateLoadingState; docs never do.
            0    -> { activity.imagesDoneFlag  = value; if (value) activity.viewModel.updateLoadingState(activity.imagesDoneFlag, activity.audioDoneFlag, activity.videosDoneFlag, activity.storageDoneFlag) }
            1    -> { activity.docsDoneFlag    = value }
            2    -> { activity.audioDoneFlag   = value; if (value) activity.viewModel.updateLoadingState(activity.imagesDoneFlag, activity.audioDoneFlag, activity.videosDoneFlag, activity.storageDoneFlag) }
            3    -> { value }  // value not tracked — no op
            4    -> { activity.videosDoneFlag  = value; if (value) activity.viewModel.updateLoadingState(activity.imagesDoneFlag, activity.audioDoneFlag, activity.videosDoneFlag, activity.storageDoneFlag) }
            else -> { activity.storageDoneFlag = value; if (value) activity.viewModel.updateLoadingState(activity.imagesDoneFlag, activity.audioDoneFlag, activity.videosDoneFlag, activity.storageDoneFlag) }
        }
        // Runs on every change, including false values, because navigatePendingCard returns early
        // unless all five flags are true.
        activity.navigatePendingCard()
    }
}

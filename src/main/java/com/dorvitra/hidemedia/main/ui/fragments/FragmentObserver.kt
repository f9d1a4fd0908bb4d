/*
 * Routes one LiveData emission into GalleryPickerFragment, choosing the branch by the observerId
 * fixed at construction. Ids 0 and 1 react only to a true Boolean. Id 2 treats the value as a list
 * of ApkPath, id 3 as a list of path strings, and any other id as a list of AudioPath. For a
 * non-empty list it shows the content, creates the matching adapter on first use, loads the list
 * into it and attaches it to recyclerView. It then refreshes the selection count when select-all
 * is on. An empty or null list hides the content instead.
 */
package com.dorvitra.hidemedia.main.ui.fragments

import com.dorvitra.hidemedia.main.db.apkentity.ApkPath
import android.util.Log
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.adapter.GalleryPickerAdapter
import com.dorvitra.hidemedia.main.adapter.GalleryPickerListviewAdapter
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath
import com.dorvitra.hidemedia.main.util.showToast
import java.io.File

/**
 * The same class serves several LiveData sources, so each observed source needs its own instance
 * with a distinct observerId.
 */
class FragmentObserver(private val fragment: GalleryPickerFragment, private val observerId: Int) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (observerId) {
            0 -> {
                // A value that is not a Boolean throws ClassCastException here, while null simply
                // skips the branch.
                val isHidden = value as Boolean?
                Log.d("TAG", "observeFileHiddenBoolean: $isHidden")
                if (isHidden == true) {
                    fragment.dismissActivityProgress()
                    fragment.context?.showToast(fragment.getString(R.string.media_hidden))
                    // The hidden state is reset to false before the reload and the navigation up,
                    // while this fragment is still the current destination.
                    fragment.viewModel.updateHiddenState(false)
                    fragment.viewModel.reloadFiles()
                    fragment.findNavController().navigateUp()
                }
            }
            1 -> {
                val undo = value as Boolean?
                if (undo == true) fragment.dismissActivityProgress()
            }
            2 -> { // APK files observer
                // The cast is unchecked because of type erasure, so element types are not verified
                // until elements are used.
                val apkFiles = value as List<ApkPath>?
                println("GalleryPickerFragment.onViewCreated  55 ${apkFiles?.size}")
                if (!apkFiles.isNullOrEmpty()) {
                    fragment.setContentVisible(true)
                    // The adapter is built once and reused, so later emissions only replace its
                    // contents.
                    if (fragment.apkAdapter == null) {
                        fragment.apkAdapter = GalleryPickerListviewAdapter()
                    }
                    // The APK list goes in the third list position and the other two are passed
                    // empty, whereas the audio branch uses the first position.
                    fragment.apkAdapter?.setFiles(
                        emptyList(),
                        emptyList(),
                        apkFiles,
                        fragment.mediaType,
                        fragment::onSelectionChanged,
                        fragment::onSelectAllDone
                    )
                    fragment.recyclerView?.adapter = fragment.apkAdapter
                    if (fragment.selectAllEnabled) {
                        // The count comes from the adapter's selectedAudio, and is 0 when the
                        // adapter or that list is null.
                        fragment.updateSelectionCount(
                            fragment.apkAdapter?.selectedAudio?.size ?: 0
                        )
                    }
                } else {
                    fragment.setContentVisible(false)
                }
            }
            3 -> { // Gallery files observer
                val list = value as List<String>?
                Log.d("TAG", "observeGalleryFilesList: ${list?.size}")
                // Both null and an empty list fall to the else branch and hide the content.
                if (!list.isNullOrEmpty()) {
                    fragment.setContentVisible(true)
                    if (fragment.fileAdapter == null) {
                        fragment.fileAdapter = GalleryPickerAdapter()
                    }
                    fragment.fileAdapter?.setFiles(
                        list,
                        fragment.mediaType ?: "",
                        fragment::onSelectionChanged,
                        fragment::onSelectAllDone
                    )
                    fragment.recyclerView?.adapter = fragment.fileAdapter
                    Log.d(
                        "TAG",
                        "observeGalleryFilesList: ${fragment.fileAdapter?.checkedPaths?.size} ${false}"
                    )
                    if (fragment.selectAllEnabled) {
                        fragment.updateSelectionCount(
                            fragment.fileAdapter?.checkedPaths?.size ?: 0
                        )
                    }
                } else {
                    fragment.setContentVisible(false)
                }
                // This runs after both the non-empty and the empty case, so the progress indicator
                // is dismissed either way.
                fragment.dismissActivityProgress()
            }
            else -> { // Audio files observer
                val audioFiles = value as List<AudioPath>?
                if (!audioFiles.isNullOrEmpty()) {
                    fragment.setContentVisible(true)
                    if (fragment.audioAdapter == null) {
                        fragment.audioAdapter = GalleryPickerListviewAdapter()
                    }
                    fragment.audioAdapter?.setFiles(
                        audioFiles,
                        emptyList(),
                        emptyList(),
                        fragment.mediaType,
                        fragment::onSelectionChanged,
                        fragment::onSelectAllDone
                    )
                    fragment.recyclerView?.adapter = fragment.audioAdapter
                    if (fragment.selectAllEnabled) {
                        fragment.updateSelectionCount(
                            fragment.audioAdapter?.selectedAudio?.size ?: 0
                        )
                    }
                } else {
                    fragment.setContentVisible(false)
                }
                // As in the gallery branch, the progress is dismissed whether or not the list had
                // items.
                fragment.dismissActivityProgress()
            }
        }
    }
}

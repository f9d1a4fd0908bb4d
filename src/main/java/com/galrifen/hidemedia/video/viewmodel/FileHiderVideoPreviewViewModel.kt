/*
 * Runs the video preview screen's hide, unhide, share and delete work through FileHiderHelper on
 * the IO dispatcher and reports results through LiveData. hiddenFilesList carries the loaded video
 * paths, and unhideBoolean is posted true when a hide, unhide or delete pass ends. Hiding and
 * deleting also remove the affected paths from the shared PathListSingleton.videoPaths list.
 * Deletion takes two steps: showDeleteConfirmation stores the selection and its source flag, and
 * the dialog callback then calls deleteConfirmation, which reads them back.
 */
package com.galrifen.hidemedia.video.viewmodel

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import com.dorvitra.hidemedia.main.util.ConfirmationPromptClass
import com.dorvitra.hidemedia.main.util.FileHiderHelper
import com.dorvitra.hidemedia.main.util.PathListSingleton
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class FileHiderVideoPreviewViewModel @Inject constructor(
    private val fileHiderHelper: FileHiderHelper,
    private val confirmationPromptClass: ConfirmationPromptClass,
    activity: BaseActivity
) : ViewModel() {
    /**
     * Completion signal: only true is ever posted here, so observers treat each emission as "work
     * finished".
     */
    val unhideBoolean by lazy {
        MutableLiveData<Boolean>()
    }


    val hiddenFilesList by lazy {
        MutableLiveData<MutableList<String>>()
    }

    /**
     * Same object as hiddenFilesList, so observing either gets the same updates.
     */
    val hiddenFileList: MutableLiveData<MutableList<String>> get() = hiddenFilesList

    /** The first value: hide menu shown; the second: hide mode. Nothing posts it yet. */
    val hideMenuState by lazy { MutableLiveData<Pair<Boolean, Boolean>>() }

    /**
     * Returns the same LiveData as unhideBoolean, not a copy.
     */
    fun actionCompleted(): MutableLiveData<Boolean> = unhideBoolean

    fun actionResult(): MutableLiveData<MutableList<String>> = hiddenFilesList

    fun loadVideoFiles(fileType: String) = loadHiddenFiles(fileType)

    /**
     * Removes every path in value from the shared video path list (null until a scan).
     */
    private fun removeVideoPaths(value: MutableList<String>) {
        (PathListSingleton.videoPaths as MutableList<String>?)?.removeAll(value)
    }

    fun loadHiddenFiles(fileType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher, so postValue is used to hand the list to main-thread
            // observers.
            val value = fileHiderHelper.getNewVideoPaths()
            hiddenFilesList.postValue(value)
        }
    }

    fun hideUnhideFiles(
        shouldHide: Boolean,
        fileName: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.hideOrUnhideAll(
                shouldHide,
                fileName
            )

            // Posted only after hideOrUnhideAll returns, so observers refresh once the files have
            // been handled.
            withContext(Dispatchers.IO) {
                unhideBoolean.postValue(true)
            }
        }
    }

    fun setPathList(list: MutableList<String>, fileType: String) {
        // Order matters: the helper gets the list first, then those paths leave the shared video
        // list, then the hide pass starts.
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.setPathList(list)
            withContext(Dispatchers.IO) {
                removeVideoPaths(list)
                hideUnhideFiles(true, fileType)
            }
        }
    }

    fun setUnhidePathList(list: MutableList<String>, fileType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Unhide reads its paths from the singleton's selected paths instead of the helper's
            // path list.
            PathListSingleton.setSelectedPaths(list)

            withContext(Dispatchers.IO) {
                hideUnhideFiles(false, fileType)
            }
        }

    }

    fun shareFile(videoAbsolutePath: MutableList<String>, ) {
        Log.d("share click>>", "share file?>>11 = ${videoAbsolutePath.size}")
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.shareFiles(videoAbsolutePath)
        }
    }

    private val selectedPathsList by lazy {
        MutableLiveData<MutableList<String>?>()
    }

    private val fromGallery by lazy {
        MutableLiveData<Boolean>()
    }

    fun showDeleteConfirmation(
        selectedPaths: MutableList<String>,
        activity: Activity,
        fromGallery: Boolean
    ) {
        // Kept so that deleteConfirmation, called later from the dialog callback, can read the
        // selection and source.
        this.fromGallery.postValue(fromGallery)
        this.selectedPathsList.postValue(selectedPaths)
        // The dialog is shown on the Main dispatcher because it touches UI; the callback shows a
        // progress dialog only when the activity is a BaseActivity.
        viewModelScope.launch(Dispatchers.Main) {
            confirmationPromptClass.showDeleteDialog(activity) { delete ->
                (activity as? BaseActivity)?.showProgressDialog()
                deleteConfirmation(delete)
            }
        }

    }


    fun deleteConfirmation(delete: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (delete) {
                val value = selectedPathsList.value
                if (value != null) {
                    // fromGallery falls back to false when it was never posted.
                    fileHiderHelper.moveFiles(
                        value,
                        fromGallery.value ?: false,
                        "VIDEO_FILES"
                    )
                }
            }

            withContext(Dispatchers.IO) {
                // Skipped when the user cancelled or no selection was ever posted.
                if (delete) selectedPathsList.value?.let { removeVideoPaths(it) }
                // Posted even when delete is false, so the screen is notified in both cases.
                unhideBoolean.postValue(true)
            }
        }
    }
}

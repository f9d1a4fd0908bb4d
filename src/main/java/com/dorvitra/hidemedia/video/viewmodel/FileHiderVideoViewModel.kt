package com.dorvitra.hidemedia.video.viewmodel

import android.app.Activity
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
class FileHiderVideoViewModel @Inject constructor(
    private val fileHiderHelper: FileHiderHelper,
    private val confirmationPromptClass: ConfirmationPromptClass,
    baseActivity: BaseActivity
) : ViewModel() {

    /**
     * Created on first access; observers get nothing until a value is posted.
     */
    val hiddenVideoList: MutableLiveData<List<String>> by lazy { MutableLiveData() }
    val selectedPathsList: MutableLiveData<List<String>> by lazy { MutableLiveData() }
    val fileHideUnHideDone: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val isFileDeleted: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Loads hidden files asynchronously, fetching them in the IO dispatcher
     * and posting them to the LiveData on the Main thread.
     */
    fun getHiddenFilesList(fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val videoList = fileHiderHelper.getNewVideoPaths()
            hiddenVideoList.postValue(videoList)
        }
    }

    /**
     * Unhides the selected files and triggers a refresh of the hidden file list.
     */
    fun setUnhidePathList(paths: List<String>, typeKey: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // hideOrUnhideAll takes no path list, so the selection must be stored in
            // PathListSingleton before it runs.
            PathListSingleton.selectedPaths = paths

            withContext(Dispatchers.IO) {
                // false means unhide.
                hideUnhideFiles(false, typeKey)
            }
        }
    }

    /**
     * Hides or unhides the stored paths, then refreshes the list and signals completion.
     */
    private fun hideUnhideFiles(isHide: Boolean, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.hideOrUnhideAll(isHide, fileName)
            // Assigning LiveData.value is only allowed on the main thread, so switch to Main
            // before setting the flag.
            withContext(Dispatchers.Main) {
                getHiddenFilesList(fileName)
                fileHideUnHideDone.value = true
            }
        }
    }

    fun unHideStatus(): MutableLiveData<Boolean> = fileHideUnHideDone

    /**
     * Shares the selected video files.
     */
    fun shareVideo(paths: List<String>) {
        viewModelScope.launch {
            fileHiderHelper.shareFiles(paths)
        }
    }

    /**
     * Shows a confirmation dialog before deleting selected files.
     */
    fun showDeletePrompt(
        activity: Activity,
        selectVideos: List<String>,
    ) {
        // Kept so deleteConfirmation can read the selection later, when the dialog calls back.
        selectedPathsList.postValue(selectVideos)
        viewModelScope.launch(Dispatchers.Main) {
            // Dialogs must be shown on the main thread.
            confirmationPromptClass.showDeleteDialog(activity) { confirm ->
                // Shown whether or not the user confirmed.
                (activity as? BaseActivity)?.showProgressDialog()
                deleteConfirmation(confirm)
            }
        }
    }

    /**
     * Deletes the selected files after user confirmation.
     */
    private fun deleteConfirmation(confirm: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (confirm) {
                // With no stored selection nothing is moved and isFileDeleted is not posted, but
                // the list is still refreshed.
                selectedPathsList.value?.let { paths ->
                    fileHiderHelper.moveFiles(paths, false, "VIDEO_FILES")
                    // postValue because this runs on an IO thread.
                    isFileDeleted.postValue(true)
                }
            }
            // Refresh the list of hidden files after deletion
            withContext(Dispatchers.IO) {
                // Runs on both confirm and cancel.
                getHiddenFilesList("VIDEO_FILES")
            }
        }
    }

    /**
     * Shows a warning dialog for video files to the user.
     */
    fun showWarningPrompt(activity: Activity) {
        viewModelScope.launch(Dispatchers.Main) {
            confirmationPromptClass.showInfoDialog(activity, "VIDEO_FILES")
        }
    }
}

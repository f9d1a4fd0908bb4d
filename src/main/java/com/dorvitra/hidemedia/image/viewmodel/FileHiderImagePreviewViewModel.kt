/*
 * Drives the hidden-image preview screen. Helper calls run in coroutines on the IO dispatcher, and
 * results reach the screen through LiveData it observes. hideUnhideFiles posts true to the unhide
 * flag once the helper finishes, so hiding, unhiding and deleting all end by posting that flag.
 * The delete flow stores the selection and gallery flag in LiveData before showing the dialog, and
 * deleteConfirmation reads them back afterwards.
 */
package com.dorvitra.hidemedia.image.viewmodel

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
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class FileHiderImagePreviewViewModel @Inject constructor(
    private val helper: FileHiderHelper,
    val confirmationPrompt: ConfirmationPromptClass,
    activity: BaseActivity
) : ViewModel() {
    @get:JvmName("unhideBooleanData")
    private val unhideBoolean by lazy { MutableLiveData<Boolean>() }
    @get:JvmName("hiddenFilesListData")
    private val hiddenFilesList by lazy { MutableLiveData<List<String>>() }
    @get:JvmName("selectedPathsListData")
    private val selectedPathsList by lazy { MutableLiveData<List<String>>() }
    private val fromGallery by lazy { MutableLiveData<Boolean>() }

    fun getHiddenFilesList() = hiddenFilesList


    /**
     * The type argument is unused; the list always comes from helper.getNewImagePaths and is sent
     * with postValue because this runs off the main thread.
     */
    fun loadHiddenFilesList(type: String) {
        viewModelScope.launch(IO) {
            val list = helper.getNewImagePaths()
            Log.d("hidden list>>>", "list11>>>${list.size}")
            getHiddenFilesList().postValue(list)
        }
    }

    fun getSelectedPathsList() = selectedPathsList
    fun getUnhideBoolean() = unhideBoolean

    fun hideUnhideFiles(
        isHide: Boolean, fileName: String
    ) {
        viewModelScope.launch(IO) {
            helper.hideOrUnhideAll(isHide, fileName)
            // Still on IO, so postValue is required; setValue would fail off the main thread.
            withContext(IO) {
                getUnhideBoolean().postValue(true)
            }
        }
    }
    fun setPathList(
        pathList: List<String>,
        type: String
    ) {
        viewModelScope.launch(IO) {
            // The helper gets the paths before hideUnhideFiles(true, type) is launched, so the
            // hide starts after this call has returned.
            helper.setPathList(pathList)
            withContext(IO) {
                removePaths(pathList)
                hideUnhideFiles(true, type)
            }
        }
    }

    companion object {
        // Drops the first of the given paths from the shared image path list (null until a scan)
        private fun FileHiderImagePreviewViewModel.removePaths(pathList: List<String>) {
            (PathListSingleton.imagePaths as MutableList<String>?)?.remove(pathList[0])
        }
    }

    fun setUnhidePathList(
        pathList: List<String>,
        type: String
    ) {
        viewModelScope.launch(IO) {
            // The selection goes into the shared singleton before the unhide coroutine is
            // launched.
            PathListSingleton.instance.setSelectedPaths(pathList)
            withContext(IO) {
                hideUnhideFiles(false, type)
            }
        }
    }
    fun shareFile(pathList: List<String>){
           viewModelScope.launch(IO) {
               helper.shareFiles(pathList)
           }
        }

    fun showDeleteConfirmation(pathList: List<String>,activity :Activity,isFromGallery: Boolean) {
        // Kept in LiveData so deleteConfirmation, called later from the dialog callback, can read
        // them; postValue applies them asynchronously on the main thread.
        fromGallery.postValue(isFromGallery)
        getSelectedPathsList().postValue(pathList)
        viewModelScope.launch(Main) {
            // The progress dialog appears only when the user confirms and the activity is a
            // BaseActivity.
            confirmationPrompt.showDeleteDialog(activity) { delete ->
                if (delete) (activity as? BaseActivity)?.showProgressDialog()
                deleteConfirmation(delete)
            }
        }
    }
    /**
     * Nothing happens when the user declines; otherwise the progress dialog is shown, the files
     * are moved and completion is posted.
     */
    private fun deleteConfirmation(delete: Boolean) {
        if (!delete) return
        viewModelScope.launch(IO) {
            getSelectedPathsList().value?.let { pathList ->
                val isFromGallery = fromGallery.value ?: false
                helper.moveFiles(pathList, isFromGallery, "IMAGE_FILES")
            }
            withContext(IO) {
                // Runs only after moveFiles returns, and completion is posted even when no
                // selection is stored.
                getSelectedPathsList().value?.let { pathList ->
                    removePaths(pathList)
                }
                getUnhideBoolean().postValue(true)
            }
        }
    }


}

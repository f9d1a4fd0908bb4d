/*
 * Holds the image vault screen's state as LiveData and runs file work on the IO dispatcher,
 * posting results back for observers. Unhiding stores the chosen paths in PathListSingleton, calls
 * hideOrUnhideAll with false and the category, then reloads the hidden list and sets
 * fileHideUnHideDone. Deleting posts the selection and shows a confirmation dialog. A confirmation
 * moves the selected files with false under "IMAGE_FILES" and flags isFileDeleted, and either
 * answer triggers a reload.
 */
package com.dorvitra.hidemedia.image.viewmodel

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.image.fragment.FileHiderImageFragmentDirections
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
class FileHiderImageViewModel @Inject constructor(
    private val fileHiderHelper: FileHiderHelper,
    private val confirmationPromptClass: ConfirmationPromptClass,
    activity: BaseActivity
) : ViewModel() {
    /**
     * Filled only by loadHiddenFiles, from the list returned by getNewImagePaths.
     */
    val hiddenImageList: MutableLiveData<List<String>> by lazy {
        MutableLiveData<List<String>>()
    }

    /**
     * Written by showDeletePrompt and read back in deleteConfirmation after the user answers the
     * dialog.
     */
    val selectedPathsList: MutableLiveData<List<String>> by lazy {
        MutableLiveData<List<String>>()
    }

    val fileHideUnHideDone by lazy {
        MutableLiveData<Boolean>()
    }
    val isFileDeleted by lazy {
        MutableLiveData<Boolean>()
    }

    fun loadHiddenFiles(fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = fileHiderHelper.getNewImagePaths()
            Log.d("hidden list>>>","list00>>>"+list.size)
            // postValue is needed because this runs on an IO thread, where setting value directly
            // is not allowed.
            hiddenImageList.postValue(list)
        }
    }

    fun setUnhidePathList(pathList: List<String>, fileCategory: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The paths go into the singleton before hideUnhideFiles runs, because hideOrUnhideAll
            // receives only the flag and the category.
            PathListSingleton.setSelectedPaths(pathList)
            withContext(Dispatchers.Main) {
                hideUnhideFiles(false, fileCategory)
            }
        }
    }

    /** Takes the selected hidden files out of the vault (the list's "hide" toggle). */
    fun hideFiles(pathList: List<String>, fileCategory: String) = setUnhidePathList(pathList, fileCategory)

    /**
     * Returns the same instance as fileHideUnHideDone, so observers of either see the same
     * updates.
     */
    fun unhideStatus(): MutableLiveData<Boolean> = fileHideUnHideDone

    fun shareImage(filePaths: List<String>) {
        viewModelScope.launch {
            fileHiderHelper.shareFiles(filePaths)
        }
    }

    fun showDeletePrompt(activity: Activity, selectedPathList: List<String>) {
        this.selectedPathsList.postValue(selectedPathList)

        viewModelScope.launch(Dispatchers.Main) {
            confirmationPromptClass.showDeleteDialog(activity) { isConfirmed ->
                (activity as? BaseActivity)?.showProgressDialog()
                deleteConfirmation(isConfirmed)
            }
        }
    }

    /** "+": opens the gallery picker for this file type. */
    fun loadUnHiddenFiles(fileType: String, activity: Activity, lifecycleOwner: LifecycleOwner) {
        Navigation.findNavController(activity, R.id.nav_host_fragment_content_main)
            .navigate(FileHiderImageFragmentDirections.actionImageToGallery(fileType, null))
    }

    fun showWarningPrompt(activity: Activity) {
        viewModelScope.launch(Dispatchers.Main) {
            confirmationPromptClass.showInfoDialog(activity, "IMAGE_FILES")
        }
    }

    private fun deleteConfirmation(isConfirmed: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (isConfirmed) {
                // With no posted selection nothing is moved or flagged, but the list below is
                // still reloaded.
                selectedPathsList.value?.let {
                    fileHiderHelper.moveFiles(it, false, "IMAGE_FILES")
                    isFileDeleted.postValue(true)
                }
            }
            withContext(Dispatchers.IO) {
                // loadHiddenFiles starts its own coroutine, so this returns without waiting for
                // the new list.
                loadHiddenFiles(fileName = "IMAGE_FILES")
            }
        }
    }

    private fun hideUnhideFiles(isHiddenFile: Boolean, path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The category string is passed as path.
            fileHiderHelper.hideOrUnhideAll(isHiddenFile, path)
            withContext(Dispatchers.Main) {
                loadHiddenFiles(path)
                // Setting value directly needs the main thread. Because loadHiddenFiles runs in
                // its own coroutine, this flag can turn true before the refreshed list is posted.
                fileHideUnHideDone.value = true
            }
        }
    }
}

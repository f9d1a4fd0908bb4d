/*
 * Backs the hidden-APK screen. It loads hidden APK paths from FileHiderHelper on the IO dispatcher
 * and posts them to hiddenApkList. Unhiding first stores the selected paths in PathListSingleton,
 * then calls hideOrUnhideAll(false, folderName), reloads the list and sets fileHideUnHideDone.
 * Deleting keeps the selection in a private LiveData until the confirmation dialog's callback
 * reads it back.
 */
package com.dorvitra.hidemedia.apk.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvitra.hidemedia.main.db.apkentity.ApkPath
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
class FileHiderApkViewModel @Inject constructor(
    private val fileHiderHelper: FileHiderHelper,
    private val confirmationPrompt: ConfirmationPromptClass,
    activity: BaseActivity,

    ) : ViewModel() {
    /**
     * Each LiveData is created on first access through its getter, so the same instance is
     * returned afterwards.
     */
    private val hiddenApkListLazy = lazy { MutableLiveData<List<ApkPath>>() }
    val hiddenApkList: MutableLiveData<List<ApkPath>>
        get() = hiddenApkListLazy.value
    private val selectedPathsList = lazy { MutableLiveData<List<String>>() }
    private val fileHideUnHideDoneLazy = lazy { MutableLiveData<Boolean>() }

    val fileHideUnHideDone: MutableLiveData<Boolean>
        get() = fileHideUnHideDoneLazy.value

    fun unHideLiveData(): MutableLiveData<Boolean> = fileHideUnHideDone

    fun loadHiddenFiles(fileName: String) {
        // The list is fetched off the main thread, so postValue is used rather than assigning
        // value, which must happen on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val filePathList = fileHiderHelper.getApkPaths()
            hiddenApkList.postValue(filePathList)
        }

    }

    /**
     * The selection goes into PathListSingleton before hideOrUnhideAll is called, and that call
     * gets false and the folder name rather than the path list.
     */
    fun setUnhidePathList(pathList: List<String>, folderName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            PathListSingleton.instance.setSelectedPaths(pathList)
            withContext(Dispatchers.IO) {
                viewModelScope.launch(Dispatchers.IO) {
                    fileHiderHelper.hideOrUnhideAll(false, folderName)
                    // Switching to Main allows fileHideUnHideDone to be set through value
                    // directly, after the reload has been started.
                    withContext(Dispatchers.Main) {
                        loadHiddenFiles(folderName)
                        fileHideUnHideDone.value = true
                    }
                }
            }
        }
    }



    fun shareApk(pathList: List<String>) {
        viewModelScope.launch {
            // viewModelScope.launch without a dispatcher runs on the main dispatcher.
            fileHiderHelper.shareFiles(pathList)
        }
    }

    fun showDeletePrompt(activity: Activity, pathList: List<String>) {
        selectedPathsList.value.postValue(pathList)
        viewModelScope.launch(Dispatchers.Main) {
            confirmationPrompt.showDeleteDialog(activity) { value ->
                // The progress dialog belongs to the dialog's host, shown whether or not the user
                // confirmed.
                (activity as? BaseActivity)?.showProgressDialog()
                viewModelScope.launch(Dispatchers.IO) {
                    // moveFiles runs only when the dialog returned true, but the list is reloaded
                    // either way.
                    if (value) {
                        selectedPathsList.value.value?.let {
                            fileHiderHelper.moveFiles(
                                it,
                                false,
                                "APK_FILES"
                            )
                        }
                    }
                    withContext(Dispatchers.IO) {
                        loadHiddenFiles("APK_FILES")
                    }
                }
            }
        }
    }

    fun showWarningPrompt(activity: Activity) {
        viewModelScope.launch(Dispatchers.Main) {
            // The dialog is shown on Main because it needs the activity's UI thread.
            confirmationPrompt.showInfoDialog(activity, "APK_FILES")
        }
    }
}

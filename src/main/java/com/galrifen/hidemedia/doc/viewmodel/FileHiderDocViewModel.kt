/*
 * Backs the hidden-documents screen: it unhides, shares and deletes selected document paths
 * through FileHiderHelper and reports finished work to observers through LiveData flags. Unhiding
 * hands its paths over through the shared PathListSingleton before hideOrUnhideAll runs, not as an
 * argument. Deleting takes two steps: showDeletePrompt stores the paths, and the dialog callback
 * later reads them back in deleteConfirmation.
 */
package com.galrifen.hidemedia.doc.viewmodel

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
class FileHiderDocViewModel @Inject constructor(
    val fileHiderHelper: FileHiderHelper,
    private val confirmationPromptClass: ConfirmationPromptClass,
    activity: BaseActivity
) : ViewModel() {

    /**
     * Each LiveData holder is created only on first access; the two getters below unwrap their
     * lazies.
     */
    val hiddenDocList: Lazy<MutableLiveData<Any>> = lazy { MutableLiveData() }
    private val fileUnhiddenBooleanLazy: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData() }
    private val selectedPathsList: Lazy<MutableLiveData<List<String>>> = lazy { MutableLiveData() }
    private val deletedBooleanLazy: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData() }
    private val ext: Lazy<MutableLiveData<String>> = lazy { MutableLiveData() }
    val fileHideUnHideDone: Lazy<MutableLiveData<Any>> = lazy { MutableLiveData() }

    val fileUnhiddenBoolean: MutableLiveData<Boolean>
        get() = fileUnhiddenBooleanLazy.value

    val deletedBoolean: MutableLiveData<Boolean>
        get() = deletedBooleanLazy.value

    fun setUnhidePathList(
        pathList: List<String>,
        fileType: String,
        fileExtension: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // hideOrUnhideAll gets no path list, so the paths must be published here before it is
            // called.
            PathListSingleton.getInstance().selectedPaths = pathList
            withContext(Dispatchers.IO) {
                viewModelScope.launch(Dispatchers.IO) {
                    fileHiderHelper.hideOrUnhideAll(false, fileType)
                    withContext(Dispatchers.IO) {
                        // postValue is used because this runs off the main thread; observers see
                        // true only after hideOrUnhideAll returns.
                        fileUnhiddenBoolean.postValue(true)
                    }
                }
            }
        }
    }

    fun shareDocs(fileList: List<String>) {
        viewModelScope.launch {
            fileHiderHelper.shareFiles(fileList)
        }
    }

    fun showDeletePrompt(activity: Activity, selectedPathList: List<String>, fileExtension: String) {
        // deleteConfirmation reads this stored list back once the dialog is answered.
        selectedPathsList.value.postValue(selectedPathList)
        ext.value.postValue(fileExtension)
        viewModelScope.launch(Dispatchers.Main) {
            // The dialog runs on the main dispatcher; the progress dialog appears only if the
            // activity is a BaseActivity.
            confirmationPromptClass.showDeleteDialog(activity) { isConfirmed ->
                (activity as? BaseActivity)?.showProgressDialog()
                deleteConfirmation(isConfirmed)
            }
        }
    }

    /**
     * The progress dialog is shown on every answer, confirmed or not. Observers of
     * getDeletedBoolean() are told true after either choice, so they can respond to it.
     */
    private fun deleteConfirmation(isConfirmed: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (isConfirmed) {
                selectedPathsList.value.value?.let {
                    // When the stored list is null, nothing is moved, yet deletedBoolean is still
                    // posted.
                    fileHiderHelper.moveFiles(it, false, "DOC_FILES")
                }
            }
            withContext(Dispatchers.IO) {
                deletedBoolean.postValue(true)
            }
        }
    }

    fun showWarningPrompt(activity: Activity) {
        viewModelScope.launch(Dispatchers.Main) {
            // Uses the same category string that deleteConfirmation passes to moveFiles.
            confirmationPromptClass.showInfoDialog(activity, "DOC_FILES")
        }
    }

}

/*
 * Keeps the list of hidden audio files and runs unhide, share and delete actions on it through
 * FileHiderHelper. Loads run on the IO dispatcher and are posted to LiveData, which the screen
 * observes. Unhiding puts the selected paths in PathListSingleton before the helper call. Deleting
 * keeps the selection in selectedPathsList while the confirmation dialog is open, and its callback
 * reads that list back. Every action that changes files then reloads the list.
 */
package com.dorvitra.hidemedia.audio.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath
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
class FileHiderAudioViewModel @Inject constructor(
    private val fileHelper: FileHiderHelper,
    private val confirmationPrompt: ConfirmationPromptClass,
    activity: BaseActivity
) : ViewModel() {

    /**
     * Each LiveData is created on first access; the screen observes these, while selectedPathsList
     * is only read back by deleteConfirmation.
     */
    val hiddenAudioList: MutableLiveData<List<AudioPath>> by lazy { MutableLiveData() }
    private val selectedPathsList: MutableLiveData<List<String>> by lazy { MutableLiveData() }
    val fileIsDeleted: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val fileHideUnHideDone: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Returns the same object as fileHideUnHideDone, so observing either one sees the same
     * updates.
     */
    val isUnhidden: MutableLiveData<Boolean>
        get() = fileHideUnHideDone

    fun loadHiddenFiles(fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = fileHelper.getAudioPaths()
            // postValue is used because this runs on an IO thread; observers get the list on the
            // main thread.
            hiddenAudioList.postValue(data)
        }
    }

    fun setUnhidePathList(selectedPaths: List<String>, fileType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // hideUnhideFiles receives no paths, so the selection has to be in the singleton
            // before the helper call.
            PathListSingleton.instance.setSelectedPaths(selectedPaths)
            withContext(Dispatchers.IO) {
                hideUnhideFiles(false, fileType)
            }
        }
    }

    /**
     * A false isHide means unhide; setUnhidePathList always passes false.
     */
    private fun hideUnhideFiles(isHide: Boolean, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            fileHelper.hideOrUnhideAll(
                isHide,
                fileName
            )
            // setting value directly needs the main thread, hence the switch to Dispatchers.Main.
            withContext(Dispatchers.Main) {
                loadHiddenFiles(fileName)
                // loadHiddenFiles only launches a load, so this flag can be seen before the
                // refreshed list is posted.
                fileHideUnHideDone.value = true
            }
        }
    }

    fun shareAudio(selectedPaths: List<String>) {
        viewModelScope.launch {
            fileHelper.shareFiles(selectedPaths)
        }
    }

    fun showDeletePrompt(thisActivity: Activity, selectedPaths: List<String>) {
        // The selection is stored before the dialog opens so the dialog's callback can read it
        // through deleteConfirmation.
        selectedPathsList.postValue(selectedPaths)
        viewModelScope.launch(Dispatchers.Main) {
            confirmationPrompt.showDeleteDialog(thisActivity) { userChoice ->
                (thisActivity as? BaseActivity)?.showProgressDialog()
                deleteConfirmation(userChoice)
            }
        }
    }

    private fun deleteConfirmation(userChoice: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // If the user declines, nothing is moved, but the list is still reloaded below.
            if (userChoice) {
                selectedPathsList.value?.let {
                    fileHelper.moveFiles(
                        selectedPaths = it,
                        addFiles = false,
                        fileType = "AUDIO_FILES"
                    )
                    // Set only when a stored selection existed.
                    fileIsDeleted.postValue(true)
                }
            }
            withContext(Dispatchers.IO) {
                loadHiddenFiles("AUDIO_FILES")
            }
        }
    }

    fun showWarningPrompt(thisActivity: Activity) {
        // The dialog is UI work, so it runs on Dispatchers.Main.
        viewModelScope.launch(Dispatchers.Main) {
            confirmationPrompt.showInfoDialog(thisActivity, "AUDIO_FILES")
        }
    }


}

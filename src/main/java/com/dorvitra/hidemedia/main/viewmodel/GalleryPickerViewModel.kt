/*
 * Loads the files of one media type for a picker screen and hides or unhides the files the user
 * selects, reporting each step through lazily created MutableLiveData. A fetch first asks
 * FileHiderHelper to refresh its media list for the type key, then posts the matching list, taken
 * from the shared singletons or from the helper. Each set*PathList method stores the selection in
 * a singleton or the helper before starting the hide, so the hide works on that stored list. The
 * end of a hide is signalled by fileHiddenBoolean, and reloadFiles repeats the last fetch.
 */
package com.dorvitra.hidemedia.main.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvitra.hidemedia.apk.util.ApkPathListSingleton
import com.dorvitra.hidemedia.audio.util.AudioPathListSingleton
import com.dorvitra.hidemedia.doc.ui.DocPathListSingleton
import com.dorvitra.hidemedia.main.db.apkentity.ApkPath
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath
import com.dorvitra.hidemedia.main.db.docentity.DocPath
import com.dorvitra.hidemedia.main.util.ConfirmationPromptClass
import com.dorvitra.hidemedia.main.util.FileHiderHelper
import com.dorvitra.hidemedia.main.util.PathListSingleton
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class GalleryPickerViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val fileHiderHelper : FileHiderHelper,
    confirmationPromptClass: ConfirmationPromptClass
) : ViewModel() {

    val galleryFilesLazy = lazy { MutableLiveData<List<String>>() }
    private val galleryFilesList by galleryFilesLazy

    val galleryAudioFilesLazy = lazy { MutableLiveData<List<AudioPath>>() }
    val galleryAudioFilesList by galleryAudioFilesLazy

    private val galleryDocFilesLazy = lazy { MutableLiveData<List<DocPath>>() }
    val galleryDocFilesList by galleryDocFilesLazy

    private val galleryApkFilesLazy = lazy { MutableLiveData<List<ApkPath>>() }
    val galleryApkFilesList by galleryApkFilesLazy


    val apkFilesList: MutableLiveData<List<ApkPath>> get() = galleryApkFilesList

    val fileHider: FileHiderHelper get() = fileHiderHelper

    fun fileHiddenLiveData(): MutableLiveData<Boolean> = fileHiddenBoolean

    /**
     * Saved by fetchGalleryFilesList so reloadFiles can repeat the same scan; while it is still
     * null, reloadFiles does nothing.
     */
    private var lastFileName: String? = null
    private var lastFileExtension: String = ""

    fun updateHiddenState(state: Boolean) = updateHidingState(state)

    /** Scans again for the type last fetched. */
    fun reloadFiles() {
        lastFileName?.let { fetchGalleryFilesList(it, lastFileExtension) }
    }

    fun updateHidingState(state: Boolean) {
        fileHiddenBoolean.postValue(state)
    }

    /**
     * Each hideUnhideFiles run posts true here; updateHidingState and postLoaderAndHiddenState
     * post the state they are given.
     */
    private val fileHiddenLazy = lazy { MutableLiveData<Boolean>() }
    val fileHiddenBoolean by fileHiddenLazy

    private val hideLoaderLazy = lazy { MutableLiveData<Boolean>() }
    val hideLoaderBoolean by hideLoaderLazy

    fun fetchGalleryFilesList(fileName: String, fileExtension: String) {
        println("GalleryPickerFragment.onViewCreated 11")
        lastFileName = fileName
        lastFileExtension = fileExtension
        // The outer coroutine waits for refreshMediaList to return, so the list posted by the
        // nested launch reflects that refresh; postValue is used because this code runs off the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.refreshMediaList(fileName)
            withContext(Dispatchers.IO) {
                println("GalleryPickerFragment.onViewCreated 33 $fileName")
                viewModelScope.launch(Dispatchers.IO) {
                    // Only DOC_FILES uses fileExtension. Only APK_FILES also posts true to
                    // hideLoaderBoolean. For example, fileName "VIDEO_FILES" posts
                    // PathListSingleton.videoPaths to galleryFilesList.
                    if (fileName == "AUDIO_FILES") {
                        galleryAudioFilesList.postValue(AudioPathListSingleton.defaultAudioPaths)
                    } else if (fileName == "DOC_FILES") {
                        galleryDocFilesList.postValue(fileHiderHelper.getDocPathList(fileExtension))
                    } else if (fileName == "APK_FILES") {
                        println("GalleryPickerFragment.onViewCreated 44 ${ApkPathListSingleton.pendingPathList?.size}")
                        galleryApkFilesList.postValue(ApkPathListSingleton.pendingPathList)
                        hideLoaderBoolean.postValue(true)
                    } else galleryFilesList.postValue(
                        // Only image and video lists are kept; any other type posts null
                        if (fileName == "IMAGE_FILES") PathListSingleton.imagePaths
                        else if (fileName == "VIDEO_FILES") PathListSingleton.videoPaths
                        else null
                    )
                }
            }
        }
    }

    /**
     * Posts true after the helper returns whether isHidden is true or false, so observers learn
     * that the run finished but not which direction it went.
     */
    fun hideUnhideFiles(isHidden: Boolean, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.hideOrUnhideAll(isHidden, fileName)
            withContext(Dispatchers.IO) {
                fileHiddenBoolean.postValue(true)
            }
        }
    }

    fun makeListNull() {
        // Assigning value directly must happen on the main thread, so this runs on
        // Dispatchers.Main and the list becomes null without waiting for a posted update.
        viewModelScope.launch(Dispatchers.Main) {
            galleryApkFilesList.value = null
        }
    }

    /**
     * The selection is copied into a new ArrayList, so later changes to the caller's list do not
     * reach the singleton. The method always hides and never unhides. Because hideUnhideFiles
     * launches its own coroutine, this returns before the hide finishes.
     */
    fun setApkPathList(originalPathList: List<ApkPath>, fileType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            ApkPathListSingleton.pathList = ArrayList(originalPathList)
            withContext(Dispatchers.IO) {
                hideUnhideFiles(true, fileType)
            }
        }
    }

    /**
     * Works like setApkPathList, but stores the copy in AudioPathListSingleton.audioPaths.
     */
    fun setAudioPathList(originalPathList: List<AudioPath>, fileType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            AudioPathListSingleton.audioPaths = ArrayList(originalPathList)
            withContext(Dispatchers.IO) {
                hideUnhideFiles(true, fileType)
            }
        }
    }

    /**
     * Works like setApkPathList, but stores the copy in DocPathListSingleton.allPaths.
     */
    fun setDocPathList(originalPathList: List<DocPath>, fileType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.d("TAG", "setDocPathList 000 : " + originalPathList.size)
            DocPathListSingleton.allPaths = ArrayList(originalPathList)
            withContext(Dispatchers.IO) {
                hideUnhideFiles(true, fileType)
            }
        }
    }

    /**
     * Posts the same value to both flags, so a single call can set the hidden flag and the loader
     * flag together.
     */
    fun postLoaderAndHiddenState(state: Boolean) {
        fileHiddenBoolean.postValue(state)
        hideLoaderBoolean.postValue(state)
    }

    /**
     * Plain string paths are given to the helper rather than a singleton, and then the same
     * hide-only run is started.
     */
    fun setPathList(originalPathList: List<String>, fileType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.setPathList(originalPathList)
            withContext(Dispatchers.IO) {
                hideUnhideFiles(true, fileType)
            }
        }
    }
}

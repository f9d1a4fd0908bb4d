/*
 * Drives a dashboard of hidden and visible media by launching background jobs on the injected
 * FileHiderHelper and posting results into LiveData fields for the UI to observe. The fetch
 * methods ask the helper to refresh one or more media categories, then post a true flag once the
 * refresh has returned. The get methods read stored counts and byte sizes from the helper's
 * preference object and post lists ordered image, video, audio, doc, apk. Storage methods post an
 * integer free percentage, and the used percentage is then derived from that posted value, so the
 * free figure must be in place first.
 */
package com.dorvitra.hidemedia.main.viewmodel

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvitra.hidemedia.main.util.ConfirmationPromptClass
import com.dorvitra.hidemedia.main.util.FileHiderHelper
import com.dorvitra.hidemedia.main.util.Util
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class DashboardViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val fileHiderHelper: FileHiderHelper,
    val confirmationPrompt: ConfirmationPromptClass
) : ViewModel() {
    /**
     * Whole-number percentage of free space on the primary volume, from 0 to 100, filled by
     * getFreeStoragePercentage.
     */
    val freeStorage: MutableLiveData<Long> by lazy { MutableLiveData() }
    /**
     * Holds 100 minus the free percentage, set by getUsedtoragePercentage.
     */
    val usedStorage: MutableLiveData<Long> by lazy { MutableLiveData() }
    /**
     * Visible plus hidden item counts per category; a category whose visible count is null is left
     * out, so positions only follow image, video, audio, doc, apk when all five are present.
     */
    val totalFileList: MutableLiveData<List<Int>> by lazy { MutableLiveData() }
    /**
     * Hidden item counts per category in the same order; null counts are skipped rather than
     * stored as zero.
     */
    val hiddenFileList: MutableLiveData<List<Int>> by lazy { MutableLiveData() }
    /**
     * Formatted visible plus hidden byte totals per category, built by getTotalFileSizeList.
     */
    val totalFileSizeList: MutableLiveData<List<String>> by lazy { MutableLiveData() }
    /**
     * Formatted hidden byte totals, always five entries; a null size appears as the text "null".
     */
    val hiddenFileSizeList: MutableLiveData<List<String>> by lazy { MutableLiveData() }
    /**
     * Aliases that return the very same LiveData instances, so observing either name sees the same
     * posts.
     */
    val totalFileSizes: MutableLiveData<List<String>> get() = totalFileSizeList
    val hiddenFileSizes: MutableLiveData<List<String>> get() = hiddenFileSizeList
    /**
     * The rename keeps this getter from clashing with the getTotalFilesList() method, which would
     * otherwise compile to the same JVM name with no parameters.
     */
    @get:JvmName("totalFilesListData")
    val totalFilesList: MutableLiveData<List<Int>> get() = totalFileList
    /**
     * Each category's share of the summed counts in totalFileList, in the same order.
     */
    val percentageList: MutableLiveData<List<Int>> by lazy { MutableLiveData() }
    /**
     * Completion flags: the methods in this class only ever post true into these, and only after
     * the matching refresh has returned.
     */
    val galleryListFetched: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val imagesListDone: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val videosListDone: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val audiosListDone: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val docsListDone: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val apksListDone: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val hiddenListDone: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Refreshes the audio category through the helper's string key, then raises audiosListDone.
     */
    fun fetchAudioList() {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.refreshMediaList("AUDIO_FILES")
            withContext(Dispatchers.IO) {
                audiosListDone.postValue(true)
            }
        }
    }

    /**
     * Same pattern for documents, raising docsListDone.
     */
    fun fetchDocList() {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.refreshMediaList("DOC_FILES")
            withContext(Dispatchers.IO) {
                docsListDone.postValue(true)
            }
        }
    }

    /**
     * hiddenListDone is posted only after every hidden source has been read. Doc uses its own
     * refresh call rather than a path getter.
     */
    fun fetchHiddenList() {
        // The five reads run one after another in this coroutine, so the flag below is posted only
        // when the last of them returns.
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.getImagePaths("")
            fileHiderHelper.getVideoPaths()
            fileHiderHelper.getApkPaths()
            fileHiderHelper.getAudioPaths()
            fileHiderHelper.refreshDocHiddenList()
            withContext(Dispatchers.IO) {
                hiddenListDone.postValue(true)
            }
        }
    }

    /**
     * Same pattern for images, raising imagesListDone.
     */
    fun fetchImagesList() {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.refreshMediaList("IMAGE_FILES")
            withContext(Dispatchers.IO) {
                imagesListDone.postValue(true)
            }
        }
    }

    /**
     * Same pattern for videos, raising videosListDone.
     */
    fun fetchVideosList() {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.refreshMediaList("VIDEO_FILES")
            withContext(Dispatchers.IO) {
                videosListDone.postValue(true)
            }
        }
    }

    /**
     * The expression body returns the Job, so a caller can join or cancel it; the other fetch
     * methods return Unit.
     */
    fun fetchApkList() = viewModelScope.launch(Dispatchers.IO) {
        fileHiderHelper.refreshMediaList("APK_FILES")
        withContext(Dispatchers.IO) {
            apksListDone.postValue(true)
        }
    }

    /**
     * Refreshes all five categories in sequence and posts one shared flag instead of the
     * per-category flags.
     */
    fun fetchGalleryList() = viewModelScope.launch(Dispatchers.IO) {
        fileHiderHelper.refreshMediaList("DOC_FILES")
        fileHiderHelper.refreshMediaList("IMAGE_FILES")
        fileHiderHelper.refreshMediaList("VIDEO_FILES")
        fileHiderHelper.refreshMediaList("AUDIO_FILES")
        fileHiderHelper.refreshMediaList("APK_FILES")
        withContext(Dispatchers.IO) {
            galleryListFetched.postValue(true)
        }
    }

    /**
     * Refreshes only the hidden document list and posts no completion flag.
     */
    fun fetchHiddenDocList() = viewModelScope.launch(Dispatchers.IO) {
        fileHiderHelper.refreshDocHiddenList()
    }

    /** When the dashboard lists were last loaded. */
    val lastLoadTime: MutableLiveData<Long> by lazy { MutableLiveData() }

    /**
     * Stamps the wall-clock time in milliseconds at the moment of the call, not when any load
     * ends.
     */
    fun fetchLastLoadTime() {
        lastLoadTime.postValue(System.currentTimeMillis())
    }

    /** Reads the counts and sizes from AppPreference again, e.g. after files were hidden. */
    fun refresh() {
        // Each call starts its own coroutine, so the four lists can arrive in any order.
        getTotalFilesList()
        getHiddenFilesList()
        getTotalFileSizeList()
        getHiddenFileSizeList()
    }

    fun getFreeStoragePercentage() {
        viewModelScope.launch(Dispatchers.IO) {
            val context = appContext
            val freeStoragePercentage: Long

            // From API 29 the volume-aware StorageStatsManager is used; earlier versions read
            // block counts of the data directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Use StorageStatsManager for Android 10 (API 29+)
                val storageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                // Only the primary volume is used. A null uuid falls
                // back to UUID_DEFAULT. No match, or a failing stats call, gives 0.
                val internalStorageSize = storageManager.storageVolumes.firstOrNull {
                    it.isPrimary
                }?.let {
                    try {
                        storageStatsManager.getFreeBytes(it.uuid?.let { UUID.fromString(it) } ?: StorageManager.UUID_DEFAULT)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0L
                    }
                } ?: 0L

                // The primary volume is looked up a second time for the total, with the same
                // fallbacks as the free figure.
                val totalInternalStorageSize = storageManager.storageVolumes.firstOrNull {
                    it.isPrimary
                }?.let {
                    try {
                        storageStatsManager.getTotalBytes(it.uuid?.let { UUID.fromString(it) } ?: StorageManager.UUID_DEFAULT)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0L
                    }
                } ?: 0L

                // Integer division truncates: 30 GB free of 128 GB gives 3000 / 128 = 23. A zero
                // total, from a failed lookup, yields 0.
                freeStoragePercentage = if (totalInternalStorageSize > 0) {
                    (internalStorageSize * 100) / totalInternalStorageSize
                } else {
                    0L
                }
            } else {
                // Fallback for versions below Android 10
                val stat = StatFs(Environment.getDataDirectory().path)
                // Bytes come from block counts times block size, e.g. 1,000,000 free blocks of
                // 4096 bytes is about 4.1 GB.
                val blockSize = stat.blockSizeLong
                val availableBlocks = stat.availableBlocksLong
                val totalBlocks = stat.blockCountLong

                val availableSpace = availableBlocks * blockSize
                val totalSpace = totalBlocks * blockSize

                freeStoragePercentage = (availableSpace * 100) / totalSpace
            }

            // postValue is used because this runs on an IO thread; the main thread sees the value
            // later.
            freeStorage.postValue(freeStoragePercentage)
        }
    }


    fun getHiddenFileSizeList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each size is nullable; the ?.let leaves null when no size is stored, and toString
            // turns that into "null" rather than dropping the entry.
            val prefrence = fileHiderHelper.getAppPreference()
            val mlist = arrayListOf<String>()
            val hiddenimageSize: String = prefrence.hiddenImageSize()?.let { Util.formatFileSize(it) }.toString()
            val hiddenvideoSize: String = prefrence.hiddenVideoSize()?.let { Util.formatFileSize(it) }.toString()
            val hiddenaudioSize: String = prefrence.hiddenAudioSize()?.let { Util.formatFileSize(it) }.toString()
            val hiddendocSize: String = prefrence.hiddenDocSize()?.let { Util.formatFileSize(it) }.toString()
            val hiddenapkSize: String = prefrence.hiddenApkSize()?.let { Util.formatFileSize(it) }.toString()
            mlist.add(hiddenimageSize)
            mlist.add(hiddenvideoSize)
            mlist.add(hiddenaudioSize)
            mlist.add(hiddendocSize)
            mlist.add(hiddenapkSize)
            hiddenFileSizeList.postValue(mlist)
        }
    }

    fun getHiddenFilesList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only non-null hidden counts are added, so the posted list can hold fewer than five
            // entries.
            val prefrence = fileHiderHelper.getAppPreference()
            val arrayList: ArrayList<Int> = arrayListOf()
            prefrence.hiddenImageCount()?.let {
                arrayList.add(
                    it
                )
            }
            prefrence.hiddenVideoCount()?.let {
                arrayList.add(
                    it
                )
            }
            prefrence.hiddenAudioCount()?.let {
                arrayList.add(
                    it
                )
            }
            prefrence.hiddenDocCount()?.let {
                arrayList.add(
                    it
                )
            }
            prefrence.hiddenApkCount()?.let {
                arrayList.add(
                    it
                )
            }
            hiddenFileList.postValue(arrayList)
        }
    }

    fun getTotalFileSizeList() {
        viewModelScope.launch(Dispatchers.IO) {
            val prefrence = fileHiderHelper.getAppPreference()
            val mlist = arrayListOf<String>()
            // A missing hidden size counts as 0, but a missing visible size makes the whole
            // category null and it is skipped below; 2,000 visible plus 500 hidden bytes gives
            // 2,500 before formatting.
            val imageSize = (prefrence.imageSize()?.plus(prefrence.hiddenImageSize() ?: 0L))
            val videoSize = ((prefrence.videoSize()?.plus(prefrence.hiddenVideoSize() ?: 0L)))
            val audioSize = ((prefrence.audioSize()?.plus(prefrence.hiddenAudioSize() ?: 0L)))
            val docSize = ((prefrence.docSize()?.plus(prefrence.hiddenDocSize() ?: 0L)))
            val apkSize = ((prefrence.apkSize()?.plus(prefrence.hiddenApkSize() ?: 0L)))
            imageSize?.let { imageSize -> Util.formatFileSize(imageSize).let { mlist.add(it) } }
            videoSize?.let { videoSize -> Util.formatFileSize(videoSize).let { mlist.add(it) } }
            audioSize?.let { audioSize -> Util.formatFileSize(audioSize).let { mlist.add(it) } }
            docSize?.let { docSize -> Util.formatFileSize(docSize).let { mlist.add(it) } }
            apkSize?.let { apkSize -> Util.formatFileSize(apkSize).let { mlist.add(it) } }
            totalFileSizeList.postValue(mlist)
        }
    }

    fun getTotalFilesList() {
        viewModelScope.launch(Dispatchers.IO) {
            val prefrence = fileHiderHelper.getAppPreference()
            val arrayList: ArrayList<Int> = arrayListOf()
            // Requires a stored hidden count whenever the visible count is non-null, or !! throws
            // and the coroutine fails before posting anything.
            val imageSize = (prefrence.imageCount()?.plus(prefrence.hiddenImageCount()!!))
            val videoSize = (prefrence.videoCount()?.plus(prefrence.hiddenVideoCount()!!))
            val audioSize = (prefrence.audioCount()?.plus(prefrence.hiddenAudioCount()!!))
            val docSize = (prefrence.docCount()?.plus(prefrence.hiddenDocCount()!!))
            val apkSize = (prefrence.apkCount()?.plus(prefrence.hiddenApkCount()!!))
            imageSize?.let {
                arrayList.add(
                    it
                )
            }
            videoSize?.let {
                arrayList.add(
                    it
                )
            }
            audioSize?.let {
                arrayList.add(
                    it
                )
            }
            docSize?.let {
                arrayList.add(
                    it
                )
            }
            apkSize?.let {
                arrayList.add(
                    it
                )
            }
            totalFileList.postValue(arrayList)
            // The sum is taken over the counts just posted, so percentages line up with
            // totalFileList.
            var sum = 0
            for (value in arrayList) {
                sum += value
            }
            val parr: ArrayList<Int>? = arrayListOf()
            for (value in arrayList) {
                // With a zero sum nothing is added and an empty list is posted. Shares use integer
                // division, so counts 3, 1, 1 give 60, 20, 20, and counts 1, 1, 1 give 33, 33, 33,
                // which total 99, not 100.
                if (sum > 0) {
                    parr?.add(value * 100 / sum)
                }
            }
            percentageList.postValue(parr)
        }
    }

    fun getUsedtoragePercentage() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the current value of freeStorage, so getFreeStoragePercentage must have posted
            // and that post must already be delivered; otherwise !! throws. Free 23 gives used 77.
            usedStorage.postValue((100 - freeStorage.value!!))
        }
    }

    /**
     * Sets view visibility directly, so this must be called on the main thread. The numbered views
     * map image to 3, video to 2, audio to 4 and doc to 1.
     */
    fun updateLoadingState(
        imageRootLoaded: Boolean,
        videoRootLoaded: Boolean,
        audioRootLoaded: Boolean,
        docRootLoaded: Boolean
    ) {

        if (imageRootLoaded) {
            confirmationPrompt.progressBar3?.visibility = View.GONE
            confirmationPrompt.imageView3?.visibility = View.VISIBLE
        }
        if (videoRootLoaded) {
            confirmationPrompt?.progressBar2?.visibility = View.GONE
            confirmationPrompt?.imageView2?.visibility = View.VISIBLE
        }
        if (audioRootLoaded) {
            confirmationPrompt?.progressBar4?.visibility = View.GONE
            confirmationPrompt?.imageView4?.visibility = View.VISIBLE
        }
        if (docRootLoaded) {
            confirmationPrompt?.progressBar1?.visibility = View.GONE
            confirmationPrompt?.imageView1?.visibility = View.VISIBLE
        }
        // The prompt dialog is cancelled only when all four categories are reported loaded in the
        // same call.
        if (imageRootLoaded && videoRootLoaded && audioRootLoaded && docRootLoaded) {
            confirmationPrompt?.dialog?.cancel()

        }
    }
}

/*
 * Backs an audio preview screen: it drives a shared AudioManager for playback and runs hide,
 * unhide, delete and share actions through FileHiderHelper, reporting results through LiveData.
 * Nearly every action runs on viewModelScope with Dispatchers.IO and publishes with postValue, so
 * observers see updates on the main thread later. initMediaPlayer must run first, since it gives
 * AudioManager the playlist, activity, index and the callbacks that feed trackPosition and
 * isVideoCompleted. Hide and delete flows first write paths into AudioPathListSingleton or
 * PathListSingleton, then call FileHiderHelper and finally post unhideBoolean as true.
 */
package com.dorvitra.hidemedia.audio.viewmodel

import android.app.Activity
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.video.listeners.VideoPreparedListener

import com.dorvitra.hidemedia.audio.util.AudioManager
import com.dorvitra.hidemedia.audio.util.AudioPathListSingleton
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
class FileHiderAudioPreviewViewModel @Inject constructor(
    private val fileHiderHelper: FileHiderHelper,
    private val confirmationPrompt: ConfirmationPromptClass,
    private val audioManager: AudioManager,
    activity : BaseActivity
) : ViewModel() {
    /**
     * Posted true once a hide, unhide or confirmed delete has finished; it is never posted false
     * here.
     */
    val unhideBoolean : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Mirrors audioManager.shuffle after each toggleShuffle call.
     */
    val isShuffleSelected : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val isLoopSelected : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * False after startPausePlayer(true), true after startPausePlayer(false).
     */
    val isAudioPause : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val hiddenFilesList : MutableLiveData<List<AudioPath>> by lazy { MutableLiveData<List<AudioPath>>() }
    /**
     * Holds a one-item list built by getGalleryListList.
     */
    val galleryFilesList : MutableLiveData<MutableList<AudioPath>> by lazy { MutableLiveData<MutableList<AudioPath>>() }
    /**
     * The paths picked for deletion, kept until the dialog's answer arrives in deleteConfirmation.
     */
    val selectedPathsList : MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }
    private val fromGallery : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * totalDuration and currentDuration are both filled only by onDuration.
     */
    val totalDuration : MutableLiveData<Double> by lazy { MutableLiveData<Double>() }
    val currentDuration : MutableLiveData<Double> by lazy { MutableLiveData<Double>() }
    /**
     * The index after next or previous, -1 when that move would leave the playlist, or the index
     * reported through onIndexChanged.
     */
    val trackPosition : MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    /**
     * Fed by AudioManager.onPlaybackEnded, which initMediaPlayer wires up.
     */
    val isVideoCompleted : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Wraps the three given values in one AudioPath and posts it as a single-item list; nothing is
     * read from storage.
     */
    fun getGalleryListList(originalPath: String, fileName: String, fileSize: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val list : MutableList<AudioPath> = arrayListOf()
            val audioPath = AudioPath()
            audioPath.originalPath = originalPath
            audioPath.fileName = fileName
            audioPath.fileSize = fileSize
            list.add(audioPath)
            galleryFilesList.postValue(list)
        }
    }

    fun loadHiddenFiles(reason : String) {
        viewModelScope.launch(Dispatchers.IO) {
           val list =  fileHiderHelper.getAudioPaths()
            hiddenFilesList.postValue(list)
        }
    }

    /**
     * Returns false when no player exists yet.
     */
    fun isAudioPlaying(): Boolean {
        return audioManager.mediaPlayer?.isPlaying == true
    }

    /**
     * Example with a playlist of size 3: at index 2, next fails 2 < 2, so the index stays and -1
     * is posted; at index 1, previous moves to 0, reloads with isAudioPlaying, and posts 0. Next
     * reads playlist with !!, so it needs initMediaPlayer to have set one.
     */
    fun handleNextPreviousClick(isNextButtonClicked: Boolean, isAudioPlaying: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            var positionIndex: Int
            positionIndex = if (isNextButtonClicked) {
                if (audioManager.currentIndex < audioManager.playlist!!.size - 1) {
                    audioManager.currentIndex++
                    audioManager.prepareMediaPlayer(isAudioPlaying)
                    audioManager.currentIndex
                } else {
                    -1 // End of playlist
                }
            } else {
                if (audioManager.currentIndex > 0) {
                    audioManager.currentIndex--
                    audioManager.prepareMediaPlayer(isAudioPlaying)
                    audioManager.currentIndex
                } else {
                    -1 // Start of playlist
                }
            }
            trackPosition.postValue(positionIndex)
        }
    }

    /**
     * fileName is passed through unchanged to hideOrUnhideAll; the callers here pass their reason
     * string in that place.
     */
    fun hideUnhideFiles(fromLink : Boolean, fileName : String) {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.hideOrUnhideAll(fromLink, fileName)
            withContext(Dispatchers.IO){
                unhideBoolean.postValue(true)
            }
        }
    }

    /**
     * A null list does nothing. Otherwise a fresh MediaPlayer replaces audioManager.mediaPlayer
     * and is prepared synchronously on the IO thread. Any exception, for example an index past the
     * end of the list, is logged and swallowed.
     */
    fun initMediaPlayer(com: Activity, audioList_: List<AudioPath>?, currentTrackOrNextTrackPosition: Int, playFromStart: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (audioList_  != null){
                audioManager.apply {
                    Log.d("AudioManager", "check>>55>>" + audioList_.size + "//" + currentTrackOrNextTrackPosition)
                    onIndexChanged = { newIndex ->
                        trackPosition.postValue(newIndex)
                    }
                    // toMutableList gives AudioManager its own list, so later changes to
                    // audioList_ do not reach it.
                    this.playlist = audioList_.toMutableList()
                    this.activity = com
                    this.onPlaybackEnded  = {
                        isVideoCompleted.postValue(it)
                    }

                    // Inside apply, currentIndex is AudioManager's field, so next, previous and
                    // updateSong start from this value.
                    this.currentIndex = currentTrackOrNextTrackPosition


                    try {
                        Log.d("AudioManager", "check>>66>>" + playFromStart)

                        val player = MediaPlayer()
                        mediaPlayer = player
                        // Starting from the start forces index 0 and plays originalPath; otherwise
                        // the track at the given index plays from newPath.
                        if (playFromStart) {
                            currentIndex = 0
                            player.setDataSource(com, Uri.parse(audioList_[0].originalPath))
                        } else {
                            player.setDataSource(com, Uri.parse(audioList_[currentIndex].newPath))
                        }

                        // The listener goes on before the synchronous prepare, which is what
                        // calls it.
                        mediaPlayer?.apply {
                            setOnPreparedListener(
                                VideoPreparedListener(
                                    audioManager, ::onDuration)
                            )
                            prepare()
                        }

                        Log.d("AudioManager", "check>>77>>" + mediaPlayer)
                        Log.d("AudioManager", " currentDuration  22222 ")
                    } catch (e: Exception) {
                        Log.d("AudioManager", "setUriForNextAudio: 1111  " + e.message)
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Passed as ::onDuration to VideoPreparedListener, so the listener reports both values here
     * and they are posted to the UI.
     */
    private fun onDuration(duration: Double, initialDuration: Double) {
        Log.d("audio path>>", "check>>1010>>" + duration + "//" + initialDuration)
        Log.d("audio path>>", " currentDuration  11111 " + initialDuration)
        currentDuration.postValue(duration)
        totalDuration.postValue(initialDuration)
    }

    /** The player of the current track, for seeking. */
    val mediaPlayer: MediaPlayer?
        get() = audioManager.mediaPlayer

    /**
     * Makes the carousel's current item the playing track; [play] starts it at once. The track
     * already loaded (after next, previous or the end of a track) is left as it is.
     */
    fun updateSong(pos: Int, play: Boolean) {
        // Example: at index 2, pos 2 changes nothing, while pos 4 sets the index to 4 and reloads
        // with play. A null playlist makes the call a no-op.
        viewModelScope.launch(Dispatchers.IO) {
            if (audioManager.playlist != null && pos != audioManager.currentIndex) {
                audioManager.currentIndex = pos
                audioManager.prepareMediaPlayer(play)
            }
        }
    }

    fun getIsAudioPause() = isAudioPause

    companion object Removeable {
        // Drops the first stored path that contains the first given path
        private fun removeMatchingPath(viewModel: FileHiderAudioPreviewViewModel, listToModify: List<AudioPath>) {
            // The cast requires defaultAudioPaths to be a mutable list at runtime. The match uses
            // substring containment, so a stored "/x/a.mp3.bak" also matches "/x/a.mp3".
            // listToModify must hold at least one item.
            val iterator = (AudioPathListSingleton.defaultAudioPaths as MutableList<AudioPath>).iterator()
            while (iterator.hasNext()) {
                val singleObject = iterator.next()
                if (singleObject.originalPath.contains(listToModify[0].originalPath)) {
                    iterator.remove()
                    break
                }
            }
        }
    }

    fun releaseMediaPlayer() {
        // Release runs on Main rather than IO, unlike the other player actions here.
        viewModelScope.launch(Dispatchers.Main) {
            audioManager.release()
        }
    }

    /**
     * Example: with shuffle on and repeatOne off, the call turns shuffle off, sets repeatOne on,
     * and posts true to isLoopSelected.
     */
    fun toggleLooping() {
        viewModelScope.launch(Dispatchers.IO) {
            if (audioManager.shuffle ) {
                audioManager.shuffle = false
            }
            audioManager.repeatOne = !audioManager.repeatOne
            isLoopSelected.postValue(audioManager.repeatOne)
        }
    }

    fun setPathList(audioList: List<AudioPath>, reason : String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The singleton gets its own ArrayList copy. Only the first item of audioList is then
            // removed from the default list before the hide runs with fromLink true.
            AudioPathListSingleton.audioPaths = ArrayList(audioList)
            withContext(Dispatchers.IO){
                removeMatchingPath(this@FileHiderAudioPreviewViewModel, audioList)
                hideUnhideFiles(true, reason)
            }
        }
    }

    fun toggleShuffle() {
        viewModelScope.launch(Dispatchers.IO) {
            // The mirror of toggleLooping: toggling shuffle always leaves repeat-one off.
            if ( audioManager.repeatOne) {
                audioManager.repeatOne = false
            }
            audioManager.shuffle = !audioManager.shuffle
            isShuffleSelected.postValue(audioManager.shuffle)
        }
    }

    /**
     * The chosen paths go into PathListSingleton before hideOrUnhideAll runs with fromLink false.
     */
    fun setUnhidePathList(it: List<String>, reason : String) {
        viewModelScope.launch(Dispatchers.IO) {
            PathListSingleton.setSelectedPaths(it)
            withContext(Dispatchers.IO){
                hideUnhideFiles(false, reason)
            }
        }
    }

    fun shareFile(it: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            fileHiderHelper.shareFiles(it)
        }
    }

    /**
     * The gallery flag and selection are posted before the dialog opens, so deleteConfirmation can
     * read them once the user answers. The dialog runs on Main because it needs the activity's UI.
     */
    fun showDeleteConfirmation(it: List<String>, activity: Activity, fromGallery: Boolean) {
        this.fromGallery.postValue(fromGallery)
        selectedPathsList.postValue(it)
        viewModelScope.launch(Dispatchers.Main) {
            confirmationPrompt.showDeleteDialog(activity) { result ->
                if (result) (activity as? BaseActivity)?.showProgressDialog()
                deleteConfirmation(result)
            }
        }
    }

    /**
     * If no selection is stored, the move and removals are skipped, but unhideBoolean is still
     * posted true.
     */
    private fun deleteConfirmation(result : Boolean){
        if (!result) return
        viewModelScope.launch(Dispatchers.IO) {
                // Only a confirmed dialog gets here: the files move, leave the list and
                // unhideBoolean closes the player.
                selectedPathsList.value?.let { paths ->
                    val fromGallery = fromGallery.value ?: false
                    // "AUDIO_FILES" goes to moveFiles together with the gallery flag.
                    fileHiderHelper.moveFiles(paths, fromGallery, "AUDIO_FILES")
                }
                withContext(Dispatchers.IO){
                    // Each path is wrapped as a one-item list because removeMatchingPath only
                    // reads the first item. For example, two selected paths make two calls, and
                    // each call drops at most one stored entry.
                    selectedPathsList.value?.forEach { path ->
                        val list : MutableList<AudioPath> = arrayListOf()
                        val audioPath = AudioPath()
                        list.add(audioPath)
                        audioPath.originalPath = path
                        removeMatchingPath(this@FileHiderAudioPreviewViewModel, list)
                    }
                    unhideBoolean.postValue(true)
                }
        }
    }

    /**
     * With restoreQueue the player starts and the pause flag clears. Otherwise the player pauses
     * only if it is playing, but isAudioPause becomes true either way.
     */
    fun startPausePlayer(restoreQueue: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (restoreQueue) {
                audioManager.startMediaPlayer()
                getIsAudioPause().postValue(false)
            } else {
                if (audioManager.mediaPlayer?.isPlaying == true) {
                    audioManager.mediaPlayer?.pause()
                }
                getIsAudioPause().postValue(true)
            }
        }
    }
}

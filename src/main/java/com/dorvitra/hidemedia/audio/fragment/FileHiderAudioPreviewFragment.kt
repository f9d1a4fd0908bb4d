/*
 * Shows a swipeable, endless carousel of audio entries. It keeps a media player owned by the view
 * model, the toolbar title and subtitle, and the path list in step with whichever item is centred.
 * onViewCreated reads the navigation arguments and wires the LiveData observers and click
 * handlers, each of which picks its case by an index. When fromGallery is true it builds the
 * carousel at once from the single AudioPath argument; otherwise it only asks the view model to
 * load audio files. After setupAdapter, each centred-item change is mapped back to a real list
 * index, the view model switches song, and the title and path are refreshed. HiddenList decides
 * which list and which path field (originalPath or newPath) are read throughout.
 */
package com.dorvitra.hidemedia.audio.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorvitra.hidemedia.MediaHiderActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.audio.adapter.AudioViewerAdapter
import com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioPreviewViewModel
import com.dorvitra.hidemedia.databinding.FilehiderAudioPreviewFragmentBinding
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FileHiderAudioPreviewFragment :
    Hilt_FileHiderAudioPreviewFragment(R.layout.filehider_audio_preview_fragment),
    DiscreteScrollView.OnItemChangedListener<AudioViewerAdapter.ViewHolder> {
    /**
     * Scoped to the activity, so the player and its LiveData belong to the activity rather than
     * this fragment; onDestroy releases the player explicitly.
     */
    val viewModel: FileHiderAudioPreviewViewModel by activityViewModels()
    val args: FileHiderAudioPreviewFragmentArgs by navArgs()
    var binding: FilehiderAudioPreviewFragmentBinding? = null
    var filePath: String? = null
    var title: String? = null
    var subtitle: String? = null
    /**
     * Holds args.filePosition and serves as the start index in setupAdapter; setupAdapter does
     * nothing while it is null.
     */
    var duration: Int? = null
    var scrollView: DiscreteScrollView? = null
    /**
     * Assigned by setupAdapter; until then onCurrentItemChanged gets a null position and
     * smoothScrollTo falls back to the raw index.
     */
    var adapter: InfiniteScrollAdapter<*>? = null
    var minScale: Double = 0.0
    var maxScale: Double = 0.0
    /**
     * Gates onCurrentItemChanged; nothing in this class sets it to true.
     */
    var hasAudioList: Boolean = false
    var loopEnabled = false
    /**
     * Copied from args.fromGallery: true selects hiddenAudioList and originalPath, false selects
     * audioList and newPath.
     */
    var HiddenList = false
    val isHiddenList: Boolean get() = HiddenList
    /**
     * showAudioItem clears this before adding, so afterwards it holds only the centred item's
     * path.
     */
    var pathList: MutableList<String>? = mutableListOf()
    var audioList: MutableList<AudioPath>? = mutableListOf()
    var hiddenAudioList: MutableList<AudioPath>? = mutableListOf()
    /**
     * InfiniteScrollAdapter reports virtual positions, so getRealPosition maps them back to an
     * index into the list. Nothing happens until the adapter exists and hasAudioList is true; the
     * song is switched before the toolbar is refreshed.
     */
    override fun onCurrentItemChanged(holder: AudioViewerAdapter.ViewHolder?, adapterPosition: Int) {
        val pos = adapter?.getRealPosition(adapterPosition)
        if (hasAudioList && pos != null) {
            viewModel.updateSong(pos, loopEnabled)
            if (HiddenList) {
                showAudioItem(pos, hiddenAudioList)
            } else {
                showAudioItem(pos, audioList)
            }
        }
    }

    /**
     * pos must lie inside list, or get throws. A null list leaves title and subtitle null and adds
     * no path, but the toolbar is still updated.
     */
    fun showAudioItem(pos: Int, list: List<AudioPath>?) {
        pathList?.clear()
        title = list?.get(pos)?.title
        subtitle = list?.get(pos)?.artist
        if (HiddenList) {
            list?.get(pos)?.originalPath?.let { pathList?.add(it) }
        } else {
            list?.get(pos)?.newPath?.let { pathList?.add(it) }
        }
        updateActionBar()
    }

    companion object {
        /**
         * Start index in hidden mode, where the carousel holds only the one argument item.
         */
        const val defaultIndex = 0
    }

    /**
     * Setting isAudioPause to true after release lets anything observing it see a paused state;
     * binding is dropped last.
     */
    override fun onDestroy() {
        viewModel.releaseMediaPlayer()
        viewModel.isAudioPause.value = true
        binding = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the activity-wide flag that onViewCreated reads to hide llBottom.
        MediaHiderActivity.sHiding = false
    }

    /**
     * Blanks the subtitle so it does not stay on the next screen; updateActionBar sets it again
     * whenever an item is shown.
     */
    override fun onPause() {
        Log.d("nvf", "hjg")
        (activity as MediaHiderActivity).mainToolbar.subtitle = ""
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FilehiderAudioPreviewFragmentBinding.bind(view)
        binding?.apply {
            if (MediaHiderActivity.sHiding) {
                llBottom.visibility = View.GONE
            } else {
                llBottom.visibility = View.VISIBLE
            }
            // Each observer and click listener instance handles the case selected by its index
            viewModel.hiddenFilesList.observe(viewLifecycleOwner,FileHiderAudioPreviewObserver(this@FileHiderAudioPreviewFragment, 7))
            viewModel.galleryFilesList.observe(viewLifecycleOwner,FileHiderAudioPreviewObserver(this@FileHiderAudioPreviewFragment, 9))
            viewModel.unhideBoolean.observe(viewLifecycleOwner,FileHiderAudioPreviewObserver(this@FileHiderAudioPreviewFragment, 0))
            viewModel.currentDuration.observe(viewLifecycleOwner,FileHiderAudioPreviewObserver(this@FileHiderAudioPreviewFragment, 3))
            viewModel.totalDuration.observe(viewLifecycleOwner,FileHiderAudioPreviewObserver(this@FileHiderAudioPreviewFragment, 8))
            viewModel.trackPosition.observe(viewLifecycleOwner,FileHiderAudioPreviewObserver(this@FileHiderAudioPreviewFragment, 1))
            viewModel.isLoopSelected.observe(viewLifecycleOwner,FileHiderAudioPreviewObserver(this@FileHiderAudioPreviewFragment, 6))
            viewModel.isShuffleSelected.observe(viewLifecycleOwner,FileHiderAudioPreviewObserver(this@FileHiderAudioPreviewFragment, 2))
            viewModel.isAudioPause.observe(viewLifecycleOwner,FileHiderAudioPreviewObserver(this@FileHiderAudioPreviewFragment, 5))
            viewModel.isVideoCompleted.observe(viewLifecycleOwner,FileHiderAudioPreviewObserver(this@FileHiderAudioPreviewFragment, 4))
            Log.d("TAG", "onViewCreated filepath : ${args.filePath}")
            // filePosition is stored in duration and later used as a list index, not as a time.
            duration = args.filePosition
            filePath = args.filePath
            title = args.fileTitle
            subtitle = args.fileArtist
            HiddenList=args.fromGallery
            // Seeds pathList with the opened file before any carousel item is centred.
            filePath?.let {pathList?.add(it) }
            updateActionBar()
            // The carousel and its listener must exist before setupAdapter assigns the adapter, so
            // the first item change reaches onCurrentItemChanged.
            scrollView = view.findViewById<DiscreteScrollView>(R.id.item_picker).apply {
                setOrientation(DSVOrientation.HORIZONTAL)
                addOnItemChangedListener(this@FileHiderAudioPreviewFragment)

            }
            // Hidden mode uses only the AudioPath passed as argument and shows the hide action;
            // shuffle, loop and unhide are hidden.
            if (HiddenList) {
                Log.d("  audio path>>", "check>>00>>" + hiddenAudioList?.size)
                hiddenAudioList?.clear()
                val path: AudioPath = args.pathList
                hiddenAudioList?.add(path)
                llHide.visibility = View.VISIBLE
                llUnhide.visibility = View.GONE
                rlShuffleLayout.visibility = View.GONE
                rlLoopLayout.visibility = View.GONE
                hiddenAudioList?.let { setupAdapter(it) }
            } else {
                Log.d("audio path>>", "check>>11>>" + filePath)
                llHide.visibility = View.GONE
                llUnhide.visibility = View.VISIBLE
                rlShuffleLayout.visibility = View.VISIBLE
                rlLoopLayout.visibility = View.VISIBLE
                // No adapter is built in this branch; it only asks the view model to load the
                // audio files.
                viewModel.loadHiddenFiles("AUDIO_FILES")
            }
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                    Log.d("TAG", "onProgressChanged: " + progress)
                }

                override fun onStartTrackingTouch(seek: SeekBar) {
                }

                // Seeks once when the thumb is released rather than on every progress step; the
                // progress value is passed to seekTo unchanged.
                override fun onStopTrackingTouch(seek: SeekBar) {
                    viewModel.mediaPlayer?.seekTo(seek.progress)
                }
            })
            binding?.playPause?.setOnClickListener(FileHiderAudioPreviewClickListener(this@FileHiderAudioPreviewFragment, 0))
            binding?.ivNext?.setOnClickListener(FileHiderAudioPreviewClickListener(this@FileHiderAudioPreviewFragment, 1))
            binding?.ivPrevious?.setOnClickListener(FileHiderAudioPreviewClickListener(this@FileHiderAudioPreviewFragment, 2))
            binding?.ivLoop?.setOnClickListener(FileHiderAudioPreviewClickListener(this@FileHiderAudioPreviewFragment, 3))
            binding?.ivShuffle?.setOnClickListener(FileHiderAudioPreviewClickListener(this@FileHiderAudioPreviewFragment, 4))
            binding?.rlDelete?.setOnClickListener(FileHiderAudioPreviewClickListener(this@FileHiderAudioPreviewFragment, 5))
            binding?.rlUnhide?.setOnClickListener(FileHiderAudioPreviewClickListener(this@FileHiderAudioPreviewFragment, 6))
            binding?.rlHide?.setOnClickListener(FileHiderAudioPreviewClickListener(this@FileHiderAudioPreviewFragment, 7))
            binding?.rlShare?.setOnClickListener(FileHiderAudioPreviewClickListener(this@FileHiderAudioPreviewFragment, 8))
            (activity as MediaHiderActivity).mainToolbar.setNavigationOnClickListener(FileHiderAudioPreviewClickListener(this@FileHiderAudioPreviewFragment, 9))
        }
    }

    /**
     * Flips the play state by passing the opposite of isAudioPlaying, then releases the player
     * before navigating up, so no player is left attached after leaving.
     */
    fun toggleShuffleAndGoBack() {
        viewModel.startPausePlayer(!viewModel.isAudioPlaying())
        viewModel.releaseMediaPlayer()
        findNavController().navigateUp()
    }

    /**
     * Needs an attached activity and a non-null duration, otherwise it does nothing. The player is
     * initialised with the list, start index and hidden flag before the adapter is built.
     */
    fun setupAdapter(list: List<AudioPath>) {
        activity?.let { fragmentActivity ->
            Log.d("audio path>>", "check>>44>>" + list?.size)
            duration?.let {
                viewModel.initMediaPlayer(fragmentActivity, list, it, HiddenList)
                adapter = InfiniteScrollAdapter.wrap(AudioViewerAdapter(list, HiddenList))
                scrollView?.adapter = adapter

                scrollView?.setItemTransitionTimeMillis(150)
                // Items away from the centre shrink to 80 percent, and moving between items takes
                // 150 ms.
                scrollView?.setItemTransformer(
                    ScaleTransformer.Builder()
                        .setMinScale(0.8f)
                        .build()
                )
                // With one hidden item the start is always index 0; otherwise the carousel starts
                // at the index taken from filePosition.
                if (HiddenList) {
                    smoothScrollTo(defaultIndex)
                } else {
                    smoothScrollTo(duration!!)
                }
            }
        }
    }

    /**
     * Casts the host to MediaHiderActivity, so any other host throws a ClassCastException.
     */
    fun updateActionBar() {
        (activity as MediaHiderActivity).mainToolbar.title = title
        (activity as MediaHiderActivity).mainToolbar.subtitle = subtitle
    }

    /**
     * getClosestPosition turns a list index into the adapter position nearest to it. The scroll is
     * posted to run 500 ms later on the main thread, but the position is computed now from the
     * adapter as it is at call time.
     */
    fun smoothScrollTo(int: Int) {
        Log.d("TAG", "smoothHorizontalScroll: " + int)
        // int is an index into the list; the endless adapter shows it at its closest position.
        val position = adapter?.getClosestPosition(int) ?: int
        Handler(Looper.getMainLooper()).postDelayed({
            scrollView?.scrollToPosition(position)
        }, 500) // Delay in milliseconds

    }
}

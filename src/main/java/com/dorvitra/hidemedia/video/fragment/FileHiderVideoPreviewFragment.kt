/*
 * Shows a swipeable video preview with hide, unhide, delete and share buttons. On view creation it
 * reads the navigation args. In hide mode (fromGallery) it builds the adapter straight from the
 * one passed path. Otherwise it asks the view model to load a video list and builds the adapter
 * when hiddenFileList emits. Outside hide mode, page changes keep selectedPaths, file and the
 * toolbar title in step with the shown item. The click listeners and the action observer get this
 * fragment plus an index and work through its internal fields.
 */
package com.dorvitra.hidemedia.video.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.galrifen.hidemedia.video.adapter.VideoPreviewAdapter
import com.galrifen.hidemedia.video.viewmodel.FileHiderVideoPreviewViewModel
import com.dorvitra.hidemedia.MediaHiderActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.databinding.VideoPreviewFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class FileHiderVideoPreviewFragment :
    Hilt_FileHiderVideoPreviewFragment(R.layout.video_preview_fragment) {
    var pendingRefresh = false
    private var binding: VideoPreviewFragmentBinding? = null
    private var viewPager: ViewPager2? = null
    internal val viewModel: FileHiderVideoPreviewViewModel by viewModels()
    private val args: FileHiderVideoPreviewFragmentArgs by navArgs()
    internal var selectedPaths: MutableList<String>? = mutableListOf()
    internal var filePaths: MutableList<String>? = mutableListOf()
    private var adapter: VideoPreviewAdapter? = null
    private var file: File? = null
    internal var position: Int? = null
    internal var filePath: String? = null
    internal var hideMode: Boolean = false
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the shared static flag on view teardown, because onViewCreated and
        // hideBottomMenuLayout read it to decide whether the bottom bar shows.
        MediaHiderActivity.sHiding = false
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        // Rebinds the page now on screen when the fragment returns to the foreground.
        viewPager?.let {
            val currentItem = it.currentItem
            adapter?.notifyItemChanged(currentItem)
        }
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = VideoPreviewFragmentBinding.bind(view)
        // The bottom bar stays hidden while a hide operation is flagged in progress.
        binding?.llBottom?.isVisible = MediaHiderActivity.sHiding == false

        viewModel.hiddenFileList.observe(viewLifecycleOwner, observeHiddenFileList())
        viewModel.hideMenuState.observe(viewLifecycleOwner, observeHideMenuState())
        viewModel.actionCompleted().observe(viewLifecycleOwner, FileHiderVideoPreviewObserver(1, this))
        Log.d(TAG, "onViewCreated filepath: ${args.filePath}")
        position = args.filePosition
        filePath = args.filePath
        hideMode = args.fromGallery
        // selectedPaths starts as just the passed path; in list mode onPageSelected replaces it
        // with the shown page's path.
        filePath?.let {
            selectedPaths?.add(it)
        }
        file = File(filePath)
        updateToolbarTitle()

        viewPager = view.findViewById<ViewPager2>(R.id.vp_video_preview);

        // Hide mode shows Hide and previews only the passed file. List mode shows Unhide, and its
        // adapter is created later in observeHiddenFileList.
        if (hideMode) {
            binding?.llHide?.isVisible = true
            binding?.llUnhide?.isVisible = false
            selectedPaths?.let { setAdapter(it) }
        } else {
            binding?.llHide?.isVisible = false
            binding?.llUnhide?.isVisible = true
            viewModel.loadVideoFiles(VIDEO_FILES)
        }

        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Log.d(TAG, "onPageSelected filepath : " + position)
                if (!hideMode) {
                    selectedPaths?.clear()
                    // For page 3, selectedPaths becomes [filePaths[3]] and the title becomes that
                    // file's name.
                    filePaths?.get(position)?.let { selectedPaths?.add(it) }
                    file = File(filePaths?.get(position))
                    updateToolbarTitle()
                }
                // Makes the adapter rebind the newly selected page.
                adapter?.notifyItemChanged(position)

            }
            override fun onPageScrollStateChanged(state: Int) {
                // Called when scroll state changes
            }

        })

        (activity as MediaHiderActivity).mainToolbar.setNavigationOnClickListener(
            FileHiderVideoPreviewClickListener(
                0,
                this
            )
        )
        binding?.rlDelete?.setOnClickListener(FileHiderVideoPreviewClickListener(1, this))
        binding?.rlUnhide?.setOnClickListener(FileHiderVideoPreviewClickListener(2, this))
        binding?.rlVideoShare?.setOnClickListener(FileHiderVideoPreviewClickListener(3, this))
        binding?.rlHide?.setOnClickListener(FileHiderVideoPreviewClickListener(4, this))


    }

    fun observeHiddenFileList(): (List<String>?) -> Unit = observe@{
        // FileHiderVideoPreviewObserver posts null to clear the list once an action is done.
        if (it == null) return@observe
        // The adapter is created only once while it is null, so later emissions update filePaths
        // for page lookups but do not swap the adapter's list.
        filePaths = it.toMutableList()
        // The coroutine starts on Default but switches to Main at once, so the adapter setup runs
        // on the main thread.
        lifecycleScope.launch(Dispatchers.Default)
        {
            withContext(Dispatchers.Main) {
                if (adapter == null) {
                    adapter = VideoPreviewAdapter(it, ::slideViewPager, ::hideBottomMenuLayout, hideMode)
                    viewPager?.adapter = adapter
                    if (!hideMode) {
                        // Jumps to the passed position in list mode. setCurrentItem triggers
                        // onPageSelected, which then sets the title and selection.
                        position?.let {
                            viewPager?.setCurrentItem(it)
                        }
                    }

                }
            }
        }
        Log.d(TAG, "observeHiddenFileList filepath 88888: " + it)
    }

    fun observeHideMenuState(): (Pair<Boolean, Boolean>) -> Unit = {

    }

    /**
     * Builds the adapter the same way as observeHiddenFileList. It is called here only in hide
     * mode, so its position branch does not run from that call.
     */
    fun setAdapter(list: MutableList<String>) {
        lifecycleScope.launch(Dispatchers.Default)
        {
            withContext(Dispatchers.Main) {
                if (adapter == null) {
                    adapter = VideoPreviewAdapter(list, ::slideViewPager, ::hideBottomMenuLayout, hideMode)
                    viewPager?.adapter = adapter
                    if (!hideMode) {
                        position?.let {
                            viewPager?.setCurrentItem(it)
                        }

                    }
                }
            }
        }
        Log.d(TAG, "observeHiddenFileList filepath 88888: " + list)
    }

    /**
     * The title is the name of the current file, or null if no file is set.
     */
    fun updateToolbarTitle() {
        (activity as MediaHiderActivity).mainToolbar.title = file?.name
    }

    /**
     * Passed to the adapter so a page can move the pager to another index.
     */
    private fun slideViewPager(index: Int) { viewPager?.setCurrentItem(index) }


    /**
     * True always hides the bar. False shows it unless sHiding is set; for example, false with
     * sHiding true still hides it.
     */
    private fun hideBottomMenuLayout(booleanValue: Boolean) {
        Log.d(TAG, "hideBottomMenuLayout: " + booleanValue)
        if (booleanValue == true) {binding?.llBottom?.isVisible = false}
        else { if (MediaHiderActivity.sHiding == true) {binding?.llBottom?.isVisible = false
        } else {binding?.llBottom?.isVisible = true } }
    }

    companion object {
        private const val TAG = "TAG"
        /**
         * Key passed to loadVideoFiles to pick which list the view model loads.
         */
        private const val VIDEO_FILES = "VIDEO_FILES"
    }

}

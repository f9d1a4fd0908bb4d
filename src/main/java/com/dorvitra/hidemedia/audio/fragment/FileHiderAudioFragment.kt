/*
 * Shows the user's hidden audio files and lets them select some to unhide, delete or share.
 * onViewCreated registers observers on the activity-scoped view model, shows progress and requests
 * the "AUDIO_FILES" list. Each list emission builds a new adapter, which reports long clicks and
 * selection counts back through onlongClick and selectedSize. Finishing a hide/unhide or a delete
 * triggers another load. The isSelectionMode flag is shared by the menu, back handling and toolbar
 * navigation: while it is set they clear the selection, otherwise they pop the back stack.
 */
package com.dorvitra.hidemedia.audio.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvitra.hidemedia.MediaHiderActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioViewModel
import com.dorvitra.hidemedia.databinding.FragmentFilehideraudioBinding
import com.dorvitra.hidemedia.main.adapter.FileHiderListAdapter
import com.dorvitra.hidemedia.main.util.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FileHiderAudioFragment :
    Hilt_FileHiderAudioFragment(R.layout.fragment_filehideraudio) {

    //<editor-fold desc="Fields">
    val viewModel: FileHiderAudioViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated and cleared in onDestroy, so every use goes through a null-safe
     * call.
     */
    var binding: FragmentFilehideraudioBinding? = null
    var audioList: RecyclerView? = null
    var adapter: FileHiderListAdapter? = null
    var noFilesLayout: LinearLayout? = null
    /**
     * Set by onlongClick; cleared by the unhide button and exitSelectionMode. Read by
     * onPrepareOptionsMenu and exitSelectionMode.
     */
    var isSelectionMode = false
    /**
     * The unchecked cast means this fragment must be hosted by MediaHiderActivity.
     */
    val toolbar: Toolbar
        get() = (activity as MediaHiderActivity).mainToolbar
    /**
     * Read from the current adapter on each access, so it is null until the first list arrives.
     */
    private val selectedFiles: List<String>?
        get() = adapter?.selectedPaths
    //</editor-fold>

    //<editor-fold desc="LifeCycle Methods">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected would not be called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.hider_menu, menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                exitSelectionMode()
                true
            }

            R.id.action_info -> {
                activity?.let {
                    viewModel.showWarningPrompt(it)
                }
                true
            }

            R.id.action_delete -> {
                // The delete prompt opens only when at least one path is selected; otherwise the
                // user gets a toast.
                if (selectedFiles?.size!! > 0) {
                    activity?.let { activity ->
                        selectedFiles?.let { viewModel.showDeletePrompt(activity, it) }
                    }
                } else {
                    showSelectFilesToast()
                }
                true
            }

            R.id.action_share -> {
                if (selectedFiles?.size!! > 0) {
                    selectedFiles?.let { viewModel.shareAudio(it) }
                } else {
                    showSelectFilesToast()
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Runs after invalidateOptionsMenu from onlongClick: in selection mode the overflow menu
        // is shown and the info action is hidden.
        if (isSelectionMode) {
            menu.findItem(R.id.overflowMenu).isVisible = true
            menu.findItem(R.id.action_info).isVisible = false
        }
    }

    /**
     * The bottom action bar and the add icon are shown in turn, never both.
     */
    private fun setSelectionUi(isSelectionMode: Boolean) {
        binding?.apply {
            rlBottomLayout.visibility = if (isSelectionMode) View.VISIBLE else View.GONE
            addIconAudio.visibility = if (isSelectionMode) View.GONE else View.VISIBLE
        }
    }
    //</editor-fold>

    //<editor-fold desc="Functions">
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout is inflated by the constructor argument, so the binding is attached to the
        // existing view.
        binding = FragmentFilehideraudioBinding.bind(view)

        //<editor-fold desc="Observers">
        viewModel.hiddenAudioList.observe(viewLifecycleOwner) { result ->
            adapter = FileHiderListAdapter(result, ::onlongClick, ::selectedSize)
            // LiveData delivers only once the view lifecycle is started, after onViewCreated
            // returns, so audioList is already assigned here. Each emission replaces the adapter,
            // which drops any selection held by the old one.
            audioList?.adapter = adapter
            // A null or empty result shows the empty-state layout.
            noFilesLayout?.visibility = if (result.isNullOrEmpty()) View.VISIBLE else View.GONE
            dismissActivityProgress()
        }

        viewModel.fileHideUnHideDone.observe(viewLifecycleOwner) { result ->
            if (result == true) {
                viewModel.loadHiddenFiles("AUDIO_FILES")
            }
        }

        viewModel.fileIsDeleted.observe(viewLifecycleOwner) { result ->
            if (result == true) {
                // After a delete, selection is cleared first and then the list is reloaded.
                exitSelectionMode()
                viewModel.loadHiddenFiles("AUDIO_FILES")
            }
        }
        //</editor-fold>

        //<editor-fold desc="Views Initialization">
        noFilesLayout = view.findViewById<LinearLayout>(R.id.no_files_text)
        audioList = view.findViewById(R.id.rv_audio)
        audioList?.layoutManager = LinearLayoutManager(context)
        //</editor-fold>

        showActivityProgress()
        // The hiddenAudioList observer dismisses this progress when the result arrives.
        viewModel.loadHiddenFiles("AUDIO_FILES")

        //<editor-fold desc="Back Pressed...">
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // While this fragment's view exists, this callback takes every back press, so
                // exitSelectionMode must pop the back stack itself when no selection is active.
                override fun handleOnBackPressed() {
                    exitSelectionMode()
                }
            }
        )
        //</editor-fold>

        //<editor-fold desc="Click Listeners">
        toolbar.setNavigationOnClickListener {
            exitSelectionMode()
        }

        binding?.addIconAudio?.setOnClickListener {
            // Selection is reset before navigating, so the gallery is opened from a clean state.
            setSelectionUi(isSelectionMode = false)
            setAllSelected(isSelectAll = false)
            val action = FileHiderAudioFragmentDirections.actionAudioToGallery("AUDIO_FILES", null)
            findNavController().navigate(action)
            showAd(activity)
        }

        binding?.btUnhide?.setOnClickListener {
            // The flag is cleared before the list is checked, so it drops even when nothing was
            // selected.
            isSelectionMode = false
            val list = adapter?.selectedPaths
            if (list != null && list.size > 0) {
                showActivityProgress()
                // When the view model finishes, fileHideUnHideDone fires and the list is reloaded.
                viewModel.setUnhidePathList(list, "AUDIO_FILES")
                adapter?.clearSelection()
                setSelectionUi(isSelectionMode = false)
            } else {
                context?.showToast(getString(R.string.select_files))
            }
        }

        binding?.cbSelectAll?.setOnClickListener {
            // The checkbox has already toggled when the click is delivered, so isChecked is the
            // new state.
            val isChecked = binding?.cbSelectAll?.isChecked ?: false
            adapter?.selectAll(isChecked)
            updateSelectAllText(isChecked)
        }
        //</editor-fold>
    }

    // Called by the adapter when a long click enters or leaves selection mode
    fun onlongClick(isLongClick: Boolean) {
        setSelectionUi(isLongClick)
        isSelectionMode = isLongClick
        // Rebuilds the menu so that onPrepareOptionsMenu sees the new isSelectionMode.
        activity?.invalidateOptionsMenu()
    }

    /**
     * Called by the adapter with the current number of selected items.
     */
    fun selectedSize(size: Int) {
        updateSelectedCount(size)
    }

    fun setAllSelected(isSelectAll: Boolean) {
        adapter?.setAllSelected(isSelectAll)
    }

    private fun exitSelectionMode() {
        // Outside selection mode, back and home leave the fragment; in selection mode they only
        // clear the selection.
        if (!isSelectionMode) {
            lifecycleScope.launch {
                findNavController().popBackStack()
            }
        } else {
            isSelectionMode = false
            // Both adapter collections are emptied before the adapter is told to deselect
            // everything.
            adapter?.selectedPositions?.clear()
            adapter?.selectedPaths?.clear()

            adapter?.selectAll(false)
            setAllSelected(false)
        }
    }

    fun updateSelectedCount(selectedSize: Int) {
        // With zero selected, the toolbar shows the default title and the unhide button uses its
        // plain background.
        if (selectedSize == 0) {
            toolbar.title = getString(R.string.hidden_audios)
            binding?.btUnhide?.background =
                context?.let { AppCompatResources.getDrawable(it, R.drawable.button_round_bg) }
        } else {
            toolbar.title = getString(R.string.media_selected, selectedSize)
            binding?.btUnhide?.background =
                context?.let { AppCompatResources.getDrawable(it, R.drawable.button_round_selected_bg) }
        }
        // This compares the count with the item count. With 3 of 3 items selected, the checkbox is
        // checked and the label reads unselect_all. An empty list with 0 selected also counts as
        // all selected. If the adapter is null, itemCount is null and the comparison is false.
        val isAllSelected = selectedSize == adapter?.itemCount
        binding?.cbSelectAll?.isChecked = isAllSelected
        updateSelectAllText(isAllSelected)
    }

    private fun showSelectFilesToast() {
        context?.showToast(getString(R.string.select_files))
    }

    /**
     * Keeps the label in step with the checkbox state passed in.
     */
    private fun updateSelectAllText(isAllSelected: Boolean) {
        if (isAllSelected) {
            binding?.tvSelectallText?.text = getString(R.string.unselect_all)
        } else {
            binding?.tvSelectallText?.text = getString(R.string.select_all)
        }
    }
    //</editor-fold>

}

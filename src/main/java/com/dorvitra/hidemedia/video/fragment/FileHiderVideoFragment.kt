/*
 * Shows the grid of hidden videos and manages a selection mode for unhiding, deleting and sharing
 * them. On resume it requests the hidden list from an activity-scoped view model. Its observer,
 * the click listener and the adapter callbacks then call back into the internal helpers here. The
 * selectionMode flag drives the options menu, the back handling and whether a resume reloads the
 * list. All view access goes through the nullable binding, so these calls do nothing once the view
 * is destroyed.
 */
package com.dorvitra.hidemedia.video.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvitra.hidemedia.MediaHiderActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.databinding.FragmentFilehidervideoBinding
import com.dorvitra.hidemedia.main.adapter.FileHiderAdapter
import com.dorvitra.hidemedia.main.util.SpacesItemDecoration
import com.dorvitra.hidemedia.main.util.showToast
import com.dorvitra.hidemedia.video.viewmodel.FileHiderVideoViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FileHiderVideoFragment : Hilt_FileHiderVideoFragment(R.layout.fragment_filehidervideo) {

    /**
     * Scoped to the activity, so this state is shared with other fragments that use the same
     * activity and survives navigation to the gallery and back.
     */
    val viewModel: FileHiderVideoViewModel by activityViewModels()
    var binding: FragmentFilehidervideoBinding? = null
    var recyclerView: RecyclerView? = null
    var adapter: FileHiderAdapter? = null
    var noFilesText: LinearLayout? = null
    var selectionMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.hider_menu, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view. Every later binding?. access then
        // becomes a no-op.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                exitSelectionOrBack()
                true
            }

            R.id.action_info -> {
                activity?.let { viewModel.showWarningPrompt(it) }
                true
            }

            R.id.action_delete -> {
                if (selectedFiles?.size!! > 0) {
                    activity?.let {
                        selectedFiles?.let { it1 ->
                            viewModel.showDeletePrompt(it, it1)
                        }
                    }
                } else {
                    showSelectFilesMessage()
                }
                true
            }

            R.id.action_share -> {
                if (selectedFiles?.size!! > 0) {
                    selectedFiles?.let { viewModel.shareVideo(it) }
                } else {
                    showSelectFilesMessage()
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Outside selection mode, the items keep the visibility set in the menu resource.
        // invalidateOptionsMenu makes this method run again.
        if (selectionMode) {
            menu.findItem(R.id.overflowMenu).isVisible = true
            menu.findItem(R.id.action_info).isVisible = false
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded only when not selecting, so a resume during selection keeps the
        // items the user has picked.
        if (!selectionMode) {
            showActivityProgress()
            viewModel.getHiddenFilesList(MEDIA_TYPE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFilehidervideoBinding.bind(view)

        // The first constructor argument is passed through as it stands.
        viewModel.hiddenVideoList.observe(viewLifecycleOwner, FileHiderVideoObserver(1, this))

        viewModel.fileHideUnHideDone.observe(viewLifecycleOwner) {
        }

        viewModel.isFileDeleted.observe(viewLifecycleOwner) {
        }

        noFilesText = view.findViewById(R.id.no_files_text)

        recyclerView = view.findViewById(R.id.rv_video)
        // Three columns. SPACE is handed to the item decoration as it stands.
        recyclerView?.layoutManager = GridLayoutManager(context, 3)
        recyclerView?.addItemDecoration(SpacesItemDecoration(SPACE))

        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    exitSelectionOrBack()
                }
            }
        )

        // Each view gets its own listener instance. They all behave the same because each one only
        // holds this fragment.
        toolbar.setNavigationOnClickListener(FileHiderVideoClickListener(this))
        binding?.addIconVideo?.setOnClickListener(FileHiderVideoClickListener(this))
        binding?.btUnhide?.setOnClickListener(FileHiderVideoClickListener(this))
        binding?.cbSelectAll?.setOnClickListener(FileHiderVideoClickListener(this))
    }

    /**
     * This cast only works while the fragment is attached to a MediaHiderActivity. Otherwise it
     * throws.
     */
    val toolbar: Toolbar
        get() = (activity as MediaHiderActivity).mainToolbar

    internal val selectedFiles
        get() = adapter?.selectedPaths

    internal fun exitSelectionOrBack() {
        // The first back press leaves selection mode and clears all checks. Only a second press
        // navigates up.
        if (selectionMode) {
            selectionMode = false
            adapter?.selectAll(false)
            setSelectionEnabled(false)
        } else {
            try {
                findNavController().navigateUp()
            } catch (e: Exception) {
            }
        }
    }

    internal fun setSelectionEnabled(value: Boolean) {
        // Only the adapter's flag changes here. The adapter's onItemClickCallback receives the new
        // value, and every item is redrawn. updateSelectionState also sets the fragment's own
        // flag.
        adapter?.apply {
            selectionMode = value
            onItemClickCallback?.invoke(value)
            notifyDataSetChanged()
        }
    }

    internal fun selectedSize(selectedSize: Int) {
        // When the count is zero, the title and the plain button background are restored.
        // Otherwise the title shows the count and the button gets the selected background.
        if (selectedSize == 0) {
            toolbar.title = getString(R.string.hidden_videos)
            binding?.btUnhide?.background =
                context?.let { AppCompatResources.getDrawable(it, R.drawable.button_round_bg) }
        } else {
            toolbar.title = getString(R.string.media_selected, selectedSize)
            binding?.btUnhide?.background =
                context?.let {
                    AppCompatResources.getDrawable(
                        it,
                        R.drawable.button_round_selected_bg
                    )
                }
        }
        // For example, with 3 items and 3 selected, the checkbox is checked and the label reads
        // unselect_all. With 2 of 3 selected, it is unchecked. An empty list with 0 selected also
        // counts as all selected.
        val isSelectAll = (selectedSize == adapter?.itemCount)
        binding?.cbSelectAll?.isChecked = isSelectAll
        updateSelectAllText(isSelectAll)
    }

    internal fun updateSelectionState(enabled: Boolean) {
        selectionMode = enabled
        setSelectionEnabled(enabled)
    }

    internal fun showSelectFilesMessage() {
        context?.let { showToast(it, getString(R.string.select_files)) }
    }

    internal fun updateSelectAllText(isSelected: Boolean) {
        if (isSelected) {
            binding?.tvSelectallText?.text = getString(R.string.unselect_all)
        } else {
            binding?.tvSelectallText?.text = getString(R.string.select_all)
        }
    }

    internal fun setBottomLayoutVisible(isVisible: Boolean) {
        // The bottom action bar and the add icon are shown in turn, never both at once.
        if (isVisible) {
            binding?.rlBottomLayout?.visibility = View.VISIBLE
            binding?.addIconVideo?.visibility = View.GONE
        } else {
            binding?.rlBottomLayout?.visibility = View.GONE
            binding?.addIconVideo?.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * This key is passed both to the view model calls and to the gallery navigation.
         */
        const val MEDIA_TYPE = "VIDEO_FILES"
        private const val SPACE = 6
    }
}

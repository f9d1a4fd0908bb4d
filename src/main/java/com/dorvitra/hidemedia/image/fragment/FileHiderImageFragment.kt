/*
 * Shows the hidden images in a three-column grid and lets the user long-press into a selection
 * mode that unhides, deletes or shares the chosen paths through an activity-scoped view model.
 * onViewCreated registers observers first and then asks the view model to load "IMAGE_FILES". Each
 * non-empty list emission builds a new FileHiderAdapter, whose onlongClick and selectedSize
 * callbacks drive the bottom bar, the toolbar title and the options menu. The selectionMode flag
 * is shared state between this fragment, the adapter and the menu. System back, toolbar navigation
 * and the home item all go through handleBackPress.
 */
package com.dorvitra.hidemedia.image.fragment

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvitra.hidemedia.MediaHiderActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.databinding.FragmentFilehiderimageBinding
import com.dorvitra.hidemedia.image.viewmodel.FileHiderImageViewModel
import com.dorvitra.hidemedia.main.adapter.FileHiderAdapter
import com.dorvitra.hidemedia.main.util.SpacesItemDecoration
import com.dorvitra.hidemedia.main.util.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FileHiderImageFragment :
    Hilt_FileHiderImageFragment(R.layout.fragment_filehiderimage) {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so the null-safe UI updates do nothing
     * once the view is gone.
     */
    internal var binding: FragmentFilehiderimageBinding? = null
    internal var recyclerView: RecyclerView? = null
    /**
     * Stays null until the first non-empty list arrives, and is then replaced on every later
     * non-empty emission.
     */
    internal var adapter: FileHiderAdapter? = null
    internal var noFilesLayout: LinearLayout? = null
    /**
     * Passed to each newly built adapter, so a reload keeps the current mode; onPrepareOptionsMenu
     * also reads it.
     */
    internal var selectionMode = false

    /**
     * The instance is shared with the hosting activity, so values it still holds may be
     * redelivered when observers attach.
     */
    internal val viewModel: FileHiderImageViewModel by activityViewModels()

    internal fun setSelectionUi(isSelecting: Boolean) {
        if (isSelecting) {
            binding?.rlBottomLayout?.visibility = View.VISIBLE
            binding?.addIcon?.visibility = View.GONE
        } else {
            binding?.rlBottomLayout?.visibility = View.GONE
            binding?.addIcon?.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.hider_menu, menu)
    }

    /**
     * Called by the adapter. invalidateOptionsMenu makes onPrepareOptionsMenu run again against
     * the new selectionMode.
     */
    fun onlongClick(isLongPressed: Boolean) {
        Log.d("TAG", "onlongClick: $isLongPressed")
        setSelectionUi(isLongPressed)
        selectionMode = isLongPressed
        activity?.invalidateOptionsMenu()
    }

    /**
     * Returns true for the ids handled here; any other id falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.d("TAG", "onOptionsItemSelected: 0000")
        when (item.itemId) {
            android.R.id.home -> {
                handleBackPress()
            }
            R.id.action_info -> {
                val activity = activity
                if (activity != null) {
                    viewModel.showWarningPrompt(activity)
                }
            } R.id.action_delete -> {
                // Opens the delete prompt only when at least one path is selected; otherwise it
                // shows a toast.
                if (getSelectedItems()?.size!! > 0) {
                    val activity = activity
                    if (activity != null) {
                        getSelectedItems()?.let { viewModel.showDeletePrompt(activity, it) }
                    }
                } else {
                    showSelectFilesToast()
                }

            } R.id.action_share -> {
        if (getSelectedItems()?.size!! > 0) {

            getSelectedItems()?.let { viewModel.shareImage(it) }
        }
        else {
            showSelectFilesToast()
        }
    }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Only switches visibility while selecting; outside selection mode the items keep their
     * inflated defaults.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (selectionMode) {
            menu.findItem(R.id.overflowMenu).isVisible = true
            menu.findItem(R.id.action_info).isVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind, not inflate, because the constructor's layout id has already produced this view.
        val binding = FragmentFilehiderimageBinding.bind(view)
        this.binding = binding
        /**
         * observers list
         */
        observeHiddenFilesList()
        // Observers are tied to viewLifecycleOwner and registered before loadHiddenFiles, so the
        // load result reaches them and they detach with the view.
        viewModel.fileHideUnHideDone.observe(viewLifecycleOwner, ::fileHideUnHideDone)
        viewModel.isFileDeleted.observe(viewLifecycleOwner, ::isFileDeleted)

        noFilesLayout = view.findViewById<LinearLayout>(R.id.no_files_text)
        recyclerView = view.findViewById(R.id.rv_image)
        recyclerView?.layoutManager = GridLayoutManager(this.context, 3)
        recyclerView?.addItemDecoration(SpacesItemDecoration(6))

        // Hidden again by the hiddenImageList observer once a list, empty or not, arrives.
        showActivityProgress()
        viewModel.loadHiddenFiles("IMAGE_FILES")
        // The enabled callback intercepts every back press while the view exists, and it is
        // removed with the view lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            },
        )

        /**
         * observer new toolbar click event
         */
        getToolbar().setNavigationOnClickListener {
            handleBackPress()
        }

        this.binding?.addIcon?.setOnClickListener {
            viewModel.loadUnHiddenFiles(
                "IMAGE_FILES",
                requireActivity(),
                viewLifecycleOwner,
            )
        }

        this.binding?.btUnhide?.setOnClickListener {
            // Unhides the selected files, then leaves selection mode.
            val selected = getSelectedItems()
            // Null means no adapter has been built yet; in that case, or with no selection, the
            // user only gets the toast.
            if (selected.isNullOrEmpty()) {
                showSelectFilesToast()
            } else {
                showActivityProgress()
                // The copy is a separate list, independent of the selection being cleared right
                // after.
                viewModel.setUnhidePathList(ArrayList(selected), "IMAGE_FILES")
                selectionMode = false
                adapter?.selectAll(false)
                setAllSelected(false)
            }
        }

        this.binding?.cbSelectAll?.setOnClickListener {
            // Choose state based on checkbox
            val selectAll = binding.cbSelectAll.isChecked
            adapter?.selectAll(selectAll)
        }
    }

    /**
     * MAIN TOOLBAR
     */
    private fun getToolbar(): Toolbar = (activity as MediaHiderActivity).mainToolbar

    internal val toolbar: Toolbar
        get() = getToolbar()

    // all selection
    internal fun setAllSelected(state: Boolean) {
        // Invoking isLongPressed calls onlongClick here, which syncs the fragment's selectionMode,
        // the bottom bar and the menu before every row redraws.
        adapter?.let { adapter ->
            adapter.selectionMode = state
            adapter.isLongPressed?.invoke(state)
            adapter.notifyDataSetChanged()
        }
    }

    private fun getSelectedItems(): List<String>? = adapter?.selectedPaths

    /**
     * In selection mode it only leaves that mode; otherwise it pops the navigation back stack,
     * deferred until the lifecycle is at least STARTED.
     */
    internal fun handleBackPress() {
        Log.d("jhgbfv", "j,hng $selectionMode")
        if (selectionMode) {
            selectionMode = false
            adapter?.selectAll(selectionMode)
            setAllSelected(false)
        } else {
            lifecycleScope.launchWhenStarted {
                findNavController().popBackStack()
            }
        }
    }

    private fun selectedSize(size: Int) {
        updateSelectionTitle(size)
    }

    /**
     * With 3 items: 3 selected checks the box and shows "unselect all", 2 leaves it unchecked, and
     * 0 also restores the plain title and background. A null adapter never compares equal.
     */
    internal fun updateSelectionTitle(selectedSize: Int) {
        if (selectedSize == 0) {
            getToolbar().title = getString(R.string.hidden_photos)
            binding?.btUnhide?.background =
                context?.let { AppCompatResources.getDrawable(it, R.drawable.button_round_bg) }
        } else {
            getToolbar().title = getString(R.string.media_selected, selectedSize)
            binding?.btUnhide?.background =
                context?.let { AppCompatResources.getDrawable(it, R.drawable.button_round_selected_bg) }
        }
        Log.d("TAG", "selectedSize: $selectedSize  ${adapter?.itemCount}")
        binding?.cbSelectAll?.isChecked = selectedSize == adapter?.itemCount
        updateSelectAllText(selectedSize == adapter?.itemCount)
    }

    internal fun updateSelectAllText(isSelectAll: Boolean) {
        if (isSelectAll) {
            binding?.tvSelectallText?.text = getString(R.string.unselect_all)
        } else {
            binding?.tvSelectallText?.text = getString(R.string.select_all)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun observeHiddenFilesList() {
        // On an empty or null list the old adapter stays attached but hidden behind the
        // empty-state layout.
        viewModel.hiddenImageList.observe(viewLifecycleOwner) { imageList ->
            if (imageList.isNullOrEmpty()) {
                hideActivityProgress()
                noFilesLayout?.visibility = View.VISIBLE
                recyclerView?.visibility = View.GONE
            } else {
                hideActivityProgress()
                noFilesLayout?.visibility = View.GONE
                recyclerView?.visibility = View.VISIBLE
                Log.d("TAG", "updateImageList: Image")
                val imageAdapter =
                    FileHiderAdapter(
                        imageList,
                        selectionMode = selectionMode,
                        isLongPressed = ::onlongClick,
                        selectedSize = ::selectedSize,
                    ).apply { mediaType = "IMAGE_FILES" }
                adapter = imageAdapter
                recyclerView?.adapter = imageAdapter
            }
        }
    }

    private fun hideActivityProgress() {
        (activity as MediaHiderActivity).hideProgress()
    }

    /**
     * A false value is ignored; true reloads the hidden images so the grid reflects the change.
     */
    private fun fileHideUnHideDone(fileHideUnHide: Boolean) {
        if (fileHideUnHide) {
            viewModel.loadHiddenFiles("IMAGE_FILES")
        }
    }

    /**
     * The progress is hidden right after the reload request whatever the flag; the list observer
     * hides it again.
     */
    private fun isFileDeleted(isFileDeleted: Boolean) {
        if (isFileDeleted) {
            showActivityProgress()
            viewModel.loadHiddenFiles("IMAGE_FILES")
        }
        hideActivityProgress()
    }

    /**
     * No toast appears when the fragment has no context.
     */
    private fun showSelectFilesToast() = getContext()?.showToast(getString(R.string.select_files))

}

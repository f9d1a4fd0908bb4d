/*
 * Displays hidden APK files and handles their selection, unhide, delete and share actions. Loading
 * goes through an activity-scoped FileHiderApkViewModel, whose hiddenApkList and
 * fileHideUnHideDone streams are observed with FileHiderObserver. The list is reloaded on each
 * resume unless a selection is in progress. The isSelectionMode flag is set by onlongClick and
 * cleared by manageBackPress, while selectedSize keeps the toolbar title, unhide button and
 * select-all checkbox in step with the selected count. View clicks are delegated to
 * FileHiderApkClickListener with action codes 0 to 3.
 */
package com.dorvitra.hidemedia.apk.fragment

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
import com.dorvitra.hidemedia.apk.viewmodel.FileHiderApkViewModel
import com.dorvitra.hidemedia.databinding.FragmentFilehiderapkBinding
import com.dorvitra.hidemedia.main.adapter.FileHiderListAdapter
import com.dorvitra.hidemedia.main.util.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FileHiderApkFragment : Hilt_FileHiderApkFragment(R.layout.fragment_filehiderapk) {

    /**
     * Set in onViewCreated and nulled in onDestroyView, so every access uses safe calls and
     * becomes a no-op while no view exists.
     */
    var binding: FragmentFilehiderapkBinding? = null
    var recyclerView: RecyclerView? = null
    var adapter: FileHiderListAdapter? = null
    var noFilesLayout: LinearLayout? = null
    /**
     * True after a long click starts selection; it gates the menu items, the reload in onResume
     * and what back does.
     */
    var isSelectionMode = false

    val viewModel: FileHiderApkViewModel by activityViewModels()

    /**
     * Fails with an exception when the fragment is not attached to a MediaHiderActivity.
     */
    val toolbar: Toolbar get() = (activity as MediaHiderActivity).mainToolbar

    val hiddenApksClickHandler: (Boolean) -> Unit = ::onlongClick
    val hiddenApksSelectionHandler: (Int) -> Unit = ::selectedSize

    val selectedFiles: List<String>?
        get() = adapter?.selectedPaths

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, the options-menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.hider_menu, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
        recyclerView = null
        noFilesLayout = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Treat the back arrow like a back press
            android.R.id.home -> {
                manageBackPress()
            }

            //handle the menu items
            R.id.action_info -> {
                activity?.let { viewModel.showWarningPrompt(it) }
            }

            // An empty selection shows a toast instead of the delete prompt.
            R.id.action_delete -> if (selectedFiles?.size!! > 0) {
                activity?.let { activity ->
                    selectedFiles?.let { files ->
                        viewModel.showDeletePrompt(
                            activity, files
                        )
                    }
                }
            } else {
                showSelectFilesToast()
            }

            R.id.action_share -> if (selectedFiles?.size!! > 0) {
                selectedFiles?.let { viewModel.shareApk(it) }
            } else {
                showSelectFilesToast()
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        //manage the visibility of the action items
        if (isSelectionMode) {
            menu.findItem(R.id.overflowMenu).isVisible = true
            menu.findItem(R.id.action_info).isVisible = false
        }
    }

    override fun onResume() {
        super.onResume()

        // Skipping the reload while selecting keeps the current selection; the progress indicator
        // is shown before the load is requested.
        if (!isSelectionMode) {
            showActivityProgress()
            viewModel.loadHiddenFiles("APK_FILES")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentFilehiderapkBinding.bind(view)

        // Both observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed.
        viewModel.hiddenApkList.observe(viewLifecycleOwner, FileHiderObserver(this, 1))

        viewModel.fileHideUnHideDone.observe(viewLifecycleOwner, FileHiderObserver(this, 0))

        noFilesLayout = view.findViewById(R.id.no_files_text)
        recyclerView = view.findViewById(R.id.rv_apk)
        recyclerView?.layoutManager = LinearLayoutManager(context)

        //override the back press
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                manageBackPress()
            }
        })
        toolbar.setNavigationOnClickListener(FileHiderApkClickListener(this))

        binding?.addIconApk?.setOnClickListener(FileHiderApkClickListener(this, 1))
        binding?.btUnhide?.setOnClickListener(FileHiderApkClickListener(this, 2))
        binding?.cbSelectAll?.setOnClickListener(FileHiderApkClickListener(this, 3))
    }

    fun manageBackPress(){
        // In selection mode, back only deselects everything and turns the adapter's selection mode
        // off; otherwise it navigates up.
        if (isSelectionMode) {
            isSelectionMode = false
            selectAllItems(false)
            setAdapterSelectionMode(false)
        } else {
            // launchWhenStarted holds the navigation until the lifecycle is at least STARTED.
            lifecycleScope.launchWhenStarted {
                findNavController().navigateUp()
            }
        }
    }

    fun selectAllItems(selectAll: Boolean) {
        adapter?.setAllSelected(selectAll)
    }

    fun showSelectFilesToast() {
        context?.let { context ->
            showToast(
                context, getString(R.string.select_files)
            )
        }
    }

    fun setAdapterSelectionMode(isSelectionMode: Boolean) {
        adapter?.setSelectionMode(isSelectionMode)
    }

    fun updateBottomLayout(isVisible: Boolean) {
        val bottomLayout = binding?.rlBottomLayout
        val addBtn = binding?.addIconApk

        if (isVisible) {
            bottomLayout?.visibility = View.VISIBLE
            addBtn?.visibility = View.GONE
        } else {
            bottomLayout?.visibility = View.GONE
            addBtn?.visibility = View.VISIBLE
        }
    }

    fun updateSelectAllText(isAllSelected: Boolean) {
        val emptyTextView = binding?.tvSelectallText

        if (isAllSelected) emptyTextView?.text = getString(R.string.unselect_all)
        else emptyTextView?.text = getString(R.string.select_all)
    }

    /**
     * True shows the bottom bar and false hides it, then the menu is invalidated so
     * onPrepareOptionsMenu sees the new mode.
     */
    fun onlongClick(isLongClick: Boolean) {
        updateBottomLayout(isLongClick)
        isSelectionMode = isLongClick
        activity?.invalidateOptionsMenu()
    }

    /**
     * With 5 items: 0 selected gives the default title and plain button; 3 gives the count title,
     * the selected background and an unchecked box; 5 also checks the box and switches the label
     * to unselect_all.
     */
    fun selectedSize(items: Int) {
        //update the toolbar title and the unhide button background
        if (items == 0) {
            toolbar.title = getString(R.string.hidden_apks)
            binding?.btUnhide?.background = context?.let {
                AppCompatResources.getDrawable(
                    it, R.drawable.button_round_bg
                )
            }
        } else {
            toolbar.title = getString(R.string.media_selected, items)

            binding?.btUnhide?.background = context?.let {
                AppCompatResources.getDrawable(
                    it, R.drawable.button_round_selected_bg
                )
            }
        }

        // With no adapter the box is unchecked; with an empty list and 0 selected, 0 equals
        // itemCount, so it counts as all selected.
        val isAllSelected = adapter?.let { items == it.itemCount } ?: false
        binding?.cbSelectAll?.isChecked = isAllSelected

        updateSelectAllText(isAllSelected)
    }

}

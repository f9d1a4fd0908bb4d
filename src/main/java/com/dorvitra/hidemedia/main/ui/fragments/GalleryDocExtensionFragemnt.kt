/*
 * Shows the stored document paths for one document type in a selectable list and passes the chosen
 * paths to the shared view model's setDocPathList. onCreate reads the type from the arguments.
 * onViewCreated turns that type into a storage key, and the key picks the list read from the view
 * model's file hider. Each selection change reported by the adapter updates the toolbar title, the
 * media layout background and the select-all checkbox and its label. Clicks go to a separate
 * listener class, and hiding results arrive through an observer on the view model's
 * fileHiddenBoolean.
 */
package com.dorvitra.hidemedia.main.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quantum.cleanboost.main.preferences.AppPreference
import com.dorvitra.hidemedia.MediaHiderActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.apk.fragment.FileHiderObserver
import com.dorvitra.hidemedia.databinding.FragmentGallerydocextensionBinding
import com.dorvitra.hidemedia.doc.utils.DomainMediaType
import com.dorvitra.hidemedia.main.adapter.GalleryPickerListviewAdapter
import com.dorvitra.hidemedia.main.viewmodel.GalleryPickerViewModel

class GalleryDocExtensionFragemnt() : BaseFragment(R.layout.fragment_gallerydocextension) {
    companion object

    /**
     * Non-null only between onViewCreated and onDestroyView, so every use goes through a safe call
     * and does nothing once the view is gone.
     */
    private var _binding: FragmentGallerydocextensionBinding? = null
    val binding get() = _binding
    private var noFilesLayout: LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    private var hideButton: RelativeLayout? = null
    var adapter: GalleryPickerListviewAdapter? = null
    /**
     * Derived from mediaType when the view is created; for example, PDF gives "PDF_FILE".
     */
    var selectedKey: String? = null
    /**
     * Set by the adapter's selection callback: true while at least one item is selected.
     */
    var hasSelection: Boolean = false
    /**
     * Scoped to the host activity, so this fragment shares one model instance with the activity
     * and its other fragments.
     */
    val viewModel: GalleryPickerViewModel by activityViewModels()

    /**
     * Stays ALL unless the arguments carry a "domain_type" value.
     */
    private var mediaType: DomainMediaType = DomainMediaType.ALL

    /**
     * Switches the empty-state layout against both the list and the selection bar, so only one of
     * them shows at a time.
     */
    private fun setListVisible(visible: Boolean) {
        if (visible) {
            noFilesLayout?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
            binding?.selectionLayout?.visibility = View.VISIBLE
        } else {
            noFilesLayout?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
            binding?.selectionLayout?.visibility = View.GONE
        }
    }

    fun hideSelectedFiles() {
        // ✅ 1. Show loading progress before processing hiding
        showActivityProgress()

        // When there is no adapter yet, nothing is passed on.
        val selectedItems = adapter?.selectedDocs

        if (selectedItems != null) {

            viewModel.setDocPathList(selectedItems, "DOC_FILES")
        }
    }

    fun setSelectAllLabel(show: Boolean) {
        if (show) {
            binding?.titleView?.text = getString(R.string.unselect_all)
        } else {
            binding?.titleView?.text = getString(R.string.select_all)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Elvis return leaves mediaType at ALL when the argument is absent.
        mediaType = arguments?.getParcelable<DomainMediaType>(
            "domain_type"
        ) ?: return

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onResume() {
        super.onResume()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentGallerydocextensionBinding.bind(view)
        activity?.let { AppPreference(it) }
        noFilesLayout = view.findViewById(R.id.no_files_text)
        hideButton = view.findViewById(R.id.bt_hide)
        recyclerView = view.findViewById(R.id.rv_gallery_picker)
        Log.d("asdsad", "dsadsa$mediaType")
        // Each of the six types maps to its own key.
        selectedKey = when (mediaType) {
            DomainMediaType.ALL -> "ALL_DOC_FILE"
            DomainMediaType.PDF -> "PDF_FILE"
            DomainMediaType.WORD -> "WORD_FILE"
            DomainMediaType.EXCEL -> "EXCEL_FILE"
            DomainMediaType.PPT -> "PPT_FILE"
            DomainMediaType.OTHERS -> "OTHER_DOC_FILE"
        }
        selectedKey?.let { key ->
            val list = viewModel.fileHider.getDocPathList(key)
            Log.d("TAG", "onResume: 1111 ${list?.size}")

            // ✅ Check if list has data
            Log.d("check position>>", "frag44>>>${list?.size}")
            // A null or empty list shows the empty-state layout and builds no adapter.
            if (!list.isNullOrEmpty()) {
                setListVisible(true)
                // The fragment instance outlives its view, so an adapter from an earlier view is
                // reused rather than rebuilt.
                if (adapter == null) {
                    adapter =   GalleryPickerListviewAdapter()
                }
                adapter?.setFiles(
                    emptyList(),
                    list,
                    emptyList(),
                    "DOC_FILES",  // pathType
                    { selectedItemsCount ->      // status
                        if (selectedItemsCount == 0) {
                            hasSelection = false
                            (activity as MediaHiderActivity).mainToolbar.setTitle(getString(R.string.menu_docs))
                            binding?.mediaLayout?.background = context?.let {
                                AppCompatResources.getDrawable(it, R.drawable.button_round_bg)
                            }
                        }  else {
                            hasSelection = true
                            (activity as MediaHiderActivity).mainToolbar.setTitle(getString(R.string.media_selected, selectedItemsCount))
                            binding?.mediaLayout?.background = context?.let {
                                AppCompatResources.getDrawable(it, R.drawable.button_round_selected_bg)
                            }
                        }
                        // Example: with 5 items, selecting all 5 checks the box and shows the
                        // unselect-all label, and selecting 3 unchecks it and shows select-all.
                        binding?.checkBox?.isChecked = selectedItemsCount == adapter?.itemCount
                        setSelectAllLabel(selectedItemsCount == adapter?.itemCount)
                    },
                    { show ->
                        if (show) {
                            // Progress is dismissed only when the adapter reports true.
                            dismissActivityProgress()
                        }
                    }

                )
                recyclerView?.adapter = adapter
            }else{
                setListVisible(false)
            }

                // Runs whether or not the list had data.
                dismissActivityProgress()
        }

        // The layout manager can follow the adapter, because the list lays out only once both are
        // set.
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())

        // Tied to the view lifecycle, so the observer stops before the binding is cleared.
        viewModel.fileHiddenBoolean.observe(viewLifecycleOwner, FileHiderObserver(this))

        // Both controls share one listener class and are told apart by the integer, 0 for the
        // checkbox and 1 for the hide button.
        binding?.checkBox?.setOnClickListener(GalleryDocExtensionClickListener(this, 0))
        hideButton?.setOnClickListener(GalleryDocExtensionClickListener(this, 1))
    }




    private class AskConfirmationPromptCallback(
        private val fragment: GalleryDocExtensionFragemnt
    ) : (Boolean) -> Unit {
        override fun invoke(readyToGo: Boolean) {
            if (!readyToGo) {
                fragment.hideSelectedFiles()
            }

        }
    }
}

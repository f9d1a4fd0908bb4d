/*
 * Shows one tab of hidden documents, filtered by the document type passed in its arguments, and
 * lets the user select files in it. onCreate reads the type and tab position. onViewCreated then
 * binds views and observes two LiveData streams on the view model it shares with the activity.
 * Next it maps the type to a filter key, loads the matching docs and hands them to
 * observeHiddenFilesList, which builds or reuses the adapter. Adapter callbacks drive the
 * selection UI (toolbar title, bottom bar, select-all state), and selectMode mirrors the adapter
 * so onBackClick can leave selection.
 */
package com.dorvitra.hidemedia.doc

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.hidemedia.doc.viewmodel.FileHiderDocViewModel
import com.dorvitra.hidemedia.MediaHiderActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.databinding.FragmentFilehiderdocextensionBinding
import com.dorvitra.hidemedia.doc.utils.DomainMediaType
import com.dorvitra.hidemedia.main.adapter.FileHiderListAdapter
import com.dorvitra.hidemedia.main.db.docentity.DocPath
import com.dorvitra.hidemedia.main.util.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FileHIderDocExtensionFragment : Hilt_FileHIderDocExtensionFragment(R.layout.fragment_filehiderdocextension) {

    /**
     * Set in onViewCreated and cleared in onDestroy, so every view access goes through the
     * nullable binding.
     */
    private var _binding: FragmentFilehiderdocextensionBinding? = null
    val binding get() = _binding

    private var recyclerView: RecyclerView? = null
    var adapter: FileHiderListAdapter? = null
    private var noFilesLayout: LinearLayout? = null
    /**
     * Updated only by the adapter's mode callback and read by onBackClick.
     */
    var selectMode = false

    /**
     * Stays null until fileExtension runs, and while it is null loadDocs loads nothing.
     */
    var docFilterKey : String? = null
    var filterIndex = 0
    private var domainType: DomainMediaType = DomainMediaType.ALL
    /**
     * Stays -1 if the arguments lack domain_type, because onCreate returns before reading the
     * position.
     */
    var domainTypePos: Int = -1

    /**
     * Scoped to the activity, so every fragment the activity hosts this way gets the same
     * instance.
     */
    val viewModel: FileHiderDocViewModel by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a domain_type argument, domainType keeps its ALL default.
        domainType = arguments?.getParcelable("domain_type") ?: return
        domainTypePos = arguments?.getInt("domain_type_pos") ?: -1
    }

    companion object {
    }

    val selectedItems: List<String>?
        get() = adapter?.selectedPaths

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentFilehiderdocextensionBinding.bind(view)
        noFilesLayout = view.findViewById(R.id.no_files_text)
        recyclerView = view.findViewById(R.id.rv_doc)
        recyclerView?.layoutManager = LinearLayoutManager(context)

        // Both streams use the view lifecycle owner, so observation ends with the view and
        // restarts when a new view is created.
        viewModel.fileUnhiddenBoolean.observe(viewLifecycleOwner, FileHiderDocObserver(this, 0))
        viewModel.deletedBoolean.observe(viewLifecycleOwner, FileHiderDocObserver(this, 1))

        // Closed by dismissActivityProgress at the end of observeHiddenFilesList, whether or not
        // any files were found.
        showActivityProgress()

        //load docs
        fileExtension()
        // Index of the type in the fixed ALL-to-OTHERS order, for example PPT gives 4;
        // fileExtension has already run above so that loadDocs finds a key.
        filterIndex = when(domainType){
            DomainMediaType.ALL -> 0
            DomainMediaType.PDF -> 1
            DomainMediaType.WORD -> 2
            DomainMediaType.EXCEL -> 3
            DomainMediaType.PPT -> 4
            DomainMediaType.OTHERS -> 5
        }
        loadDocs()


        binding?.addIconDoc?.setOnClickListener(FileHiderDocClickListener(this, 0))
        binding?.btUnhide?.setOnClickListener(FileHiderDocClickListener(this, 1))
        binding?.cbSelectAll?.setOnClickListener(FileHiderDocClickListener(this, 2))
    }

    /**
     * Maps the type to the key that docsForExtension filters by, for example PDF gives "PDF_FILE".
     */
    private fun fileExtension(){
        docFilterKey =  when(domainType){
            DomainMediaType.ALL -> "ALL_DOC_FILE"
            DomainMediaType.PDF -> "PDF_FILE"
            DomainMediaType.WORD -> "WORD_FILE"
            DomainMediaType.EXCEL -> "EXCEL_FILE"
            DomainMediaType.PPT -> "PPT_FILE"
            DomainMediaType.OTHERS -> "OTHER_DOC_FILE"
        }
    }

    /**
     * Entering selection swaps the add button for the bottom action bar, and leaving it also
     * resets the toolbar title.
     */
    fun setSelectionMode(isSelectionMode: Boolean) {
        if (isSelectionMode) {
            binding?.rlBottomLayout?.visibility = View.VISIBLE
            binding?.addIconDoc?.visibility = View.GONE
        } else {
            binding?.rlBottomLayout?.visibility = View.GONE
            binding?.addIconDoc?.visibility = View.VISIBLE
            toolbar.title = getString(R.string.hidden_docs)
        }
    }

    /**
     * Requires the host activity to be MediaHiderActivity, otherwise the cast throws
     * ClassCastException.
     */
    val toolbar: Toolbar
        get() = (activity as MediaHiderActivity).mainToolbar


    /**
     * The empty state swaps the list for the no-files layout and the arrow hint, and resets the
     * title; the add button stays visible in both states.
     */
    fun updateListVisibility(isFilesPresent: Boolean) {
        if (isFilesPresent) {
            recyclerView?.visibility = View.VISIBLE
            noFilesLayout?.visibility = View.GONE
            binding?.ivDotArrow?.visibility = View.GONE
            binding?.addIconDoc?.visibility = View.VISIBLE
        } else {
            toolbar.title = getString(R.string.hidden_docs)
            recyclerView?.visibility = View.GONE
            noFilesLayout?.visibility = View.VISIBLE
            binding?.ivDotArrow?.visibility = View.VISIBLE
            binding?.addIconDoc?.visibility =View.VISIBLE
        }
    }


    /**
     * Returns true only when this tab matches the position and no selection is active; a matching
     * tab in selection mode clears its selection and returns false.
     */
    fun onBackClick(domainTypePos:Int):Boolean{
        if (domainTypePos != this.domainTypePos) return false
        Log.d("back click>>","var84.<init>(22)$selectMode")
        if (selectMode) {
            adapter?.setAllSelected(false)
            adapter?.setSelectionMode(false)
        } else {
            return true
        };return false
    }


    /**
     * The adapter is created once and then refilled. Its mode callback syncs the bottom bar and
     * selectMode, while the count callback updates the title, the unhide button background and the
     * select-all checkbox and text.
     */
    fun observeHiddenFilesList(items: List<DocPath>?) {
        if (!items.isNullOrEmpty()) {
            updateListVisibility(true)
            if (adapter == null) {
                adapter = FileHiderListAdapter()
            }
            adapter?.setItems(
                emptyList(),
                items,
                emptyList(),
                { newMode: Boolean ->
                    setSelectionMode(newMode)
                    selectMode = newMode
                    activity?.invalidateOptionsMenu()
                },
                { selectedSize: Int ->
                    Log.d("asdax","fasdas$selectedSize")
                    if (selectedSize == 0) {
                        toolbar.title = getString(R.string.hidden_docs)
                        binding?.btUnhide?.setBackground(context?.let { AppCompatResources.getDrawable(it, R.drawable.button_round_bg) })
                    } else {
                        toolbar.title = getString(R.string.media_selected, selectedSize)
                        binding?.btUnhide?.setBackground(context?.let { AppCompatResources.getDrawable(it, R.drawable.button_round_selected_bg) })
                    }
                    Log.d("TAG","selectedSize: ${adapter?.itemCount}  ${(adapter != null && selectedSize == adapter!!.itemCount)}")
                    // Checked only when every row is selected, for example 3 selected out of 3
                    // items; then the text reads unselect all.
                    binding?.cbSelectAll?.setChecked(adapter != null && selectedSize == adapter!!.itemCount)
                    updateSelectAllText(adapter != null && selectedSize == adapter!!.itemCount)
                },
                "DOC_FILES"
            )
            recyclerView?.adapter = adapter
        } else {
            updateListVisibility(false)
        }
        dismissActivityProgress()
    }

    /**
     * Fetches the list synchronously through the view model's helper, using the key set by
     * fileExtension.
     */
    fun loadDocs(){
        val model = viewModel
        val key = docFilterKey ?: return
        observeHiddenFilesList(model.fileHiderHelper.docsForExtension(key))
    }

    /** Shows a freshly read hidden list of this page's type. */
    fun updateDocList(items: List<DocPath>?) {
        observeHiddenFilesList(items)
    }

    fun showSelectFilesToast() {
        context?.let { showToast(it, getString(R.string.select_files)) }
    }

    /**
     * True shows the unselect-all label, false the select-all label.
     */
    fun updateSelectAllText(selectAll:Boolean) {
        if (selectAll) binding?.tvSelectallText?.text = getString(R.string.unselect_all)
        else binding?.tvSelectallText?.text = getString(R.string.select_all)
    }

}

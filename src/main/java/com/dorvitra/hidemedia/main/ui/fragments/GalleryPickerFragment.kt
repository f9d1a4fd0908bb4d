/*
 * Lets the user pick files of one kind, chosen by the filename navigation argument, and passes the
 * selected paths to the activity-scoped GalleryPickerViewModel. onViewCreated picks a three-column
 * grid adapter for images and videos, or a list adapter for APKs and everything else, then
 * observes the view model's LiveData to rebuild that adapter and switch between the list and an
 * empty-state view. The adapters report back through selectedFilesSize and showLoaderWhileLoading,
 * which update selectionActive, the shared MediaHiderActivity.sHiding flag, the select-all label
 * and the hide button text. The system back press and the toolbar navigation icon both go through
 * handleBack, which clears a selection before it leaves the screen.
 */
package com.dorvitra.hidemedia.main.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quantum.cleanboost.main.preferences.AppPreference
import com.dorvitra.hidemedia.MediaHiderActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.databinding.FragmentGallerypickerBinding
import com.dorvitra.hidemedia.main.adapter.GalleryPickerAdapter
import com.dorvitra.hidemedia.main.adapter.GalleryPickerListviewAdapter
import com.dorvitra.hidemedia.main.util.SpacesItemDecoration
import com.dorvitra.hidemedia.main.viewmodel.GalleryPickerViewModel
import javax.inject.Inject

class GalleryPickerFragment @Inject constructor() :
    BaseFragment(R.layout.fragment_gallerypicker) {

    /**
     * Set to null in onDestroyView, so every use goes through a safe call and does nothing once
     * the view is gone.
     */
    internal var binding: FragmentGallerypickerBinding? = null
    private var noFilesLayout: LinearLayout? = null
    internal var recyclerView: RecyclerView? = null
    private var hideButton: RelativeLayout? = null
    /**
     * Only one of these three adapters is set for a given fileType, and each view model emission
     * replaces it with a new one.
     */
    private var galleryAdapter: GalleryPickerAdapter? = null
    internal var apkAdapter: GalleryPickerListviewAdapter? = null
    private var listAdapter: GalleryPickerListviewAdapter? = null

    /**
     * The view model is shared with the activity, so its LiveData values and flags outlive this
     * fragment's view and are delivered again on the next visit.
     */
    internal val viewModel: GalleryPickerViewModel by activityViewModels()
    private val args: GalleryPickerFragmentArgs by navArgs()
    private var fileType: String? = null
    /**
     * This is a plain field that is not saved in the Bundle, so it blocks a second fetch only
     * while this fragment instance is kept, for example on the back stack.
     */
    private var hasFetched: Boolean = false
    /**
     * This is true while the adapter's last reported selection count was above zero, and it
     * decides whether back clears the selection or leaves.
     */
    private var selectionActive: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("GalleryPickerFragment", "onViewCreated: ")
    }

    override fun onDestroy() {
        // Clears the activity-wide flag so it does not stay true if the picker goes away with
        // items still selected.
        MediaHiderActivity.sHiding = false
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentGallerypickerBinding.bind(view)
        // The String?.equals checks below return false for a null fileType, so null takes the
        // final else branches.
        fileType = args.filename
        setToolbarTitle(fileType.orEmpty())
        activity?.let { AppPreference(it) }


        activity?.let {
            // The callback is enabled from the start and tied to the view lifecycle, so it catches
            // every back press while the view exists and is removed with it.
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            })
        }


        noFilesLayout = view.findViewById(R.id.no_files_text)
        hideButton = view.findViewById(R.id.bt_hide)
        recyclerView = view.findViewById(R.id.rv_gallery_picker)
        // Starts in the empty state until the first list arrives from the view model.
        handleLayoutVisibility(false)

        if (fileType.equals("IMAGE_FILES") || fileType.equals("VIDEO_FILES")) {
            viewModel.galleryFilesLazy.value.observe(viewLifecycleOwner) { files ->
                handleLayoutVisibility(!files.isNullOrEmpty())
                // Building a new adapter on each emission drops any selection the old adapter
                // held.
                galleryAdapter = GalleryPickerAdapter(files, ::selectedFilesSize, ::showLoaderWhileLoading).apply { mediaType = fileType }
                recyclerView?.adapter = galleryAdapter
            }
            recyclerView?.layoutManager = GridLayoutManager(requireContext(), 3)
            recyclerView?.addItemDecoration(SpacesItemDecoration(6))
        } else if (fileType.equals("APK_FILES")) {
            viewModel.apkFilesList.observe(viewLifecycleOwner) { apks ->
                handleLayoutVisibility(!apks.isNullOrEmpty())
                apkAdapter = GalleryPickerListviewAdapter(apks, ::selectedFilesSize, ::showLoaderWhileLoading)
                recyclerView?.adapter = apkAdapter
            }
            recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        } else {

            // This branch covers AUDIO_FILES and any other value, including a null fileType.
            viewModel.galleryAudioFilesLazy.value.observe(viewLifecycleOwner) { audios ->
                handleLayoutVisibility(!audios.isNullOrEmpty())
                listAdapter = GalleryPickerListviewAdapter(audios, ::selectedFilesSize, ::showLoaderWhileLoading)
                recyclerView?.adapter = listAdapter
            }
            recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        }

        // The progress stays on screen until showLoaderWhileLoading(true) arrives, either from
        // hideLoaderBoolean or from an adapter.
        showActivityProgress()

        viewModel.hideLoaderBoolean.observe(viewLifecycleOwner) {
            showLoaderWhileLoading(it)
        }

        // The view model is activity-scoped, so a true left in place would be delivered again to
        // the next observer; it is reset once handled.
        viewModel.fileHiddenBoolean.observe(viewLifecycleOwner) {
            if (it) {
                // Reset, or the next visit to the picker would leave at once.
                viewModel.fileHiddenBoolean.value = false
                findNavController().navigateUp()
            }
        }

        // The first view creation starts the fetch; later view creations on the same instance rely
        // on the LiveData the view model already holds.
        if (hasFetched.not()) {
            println("GalleryPickerFragment.onViewCreated $hasFetched")
            hasFetched = true
            fileType?.let { viewModel.fetchGalleryFilesList(it, "") }
        }


        // isChecked is read after the click has already toggled the box, so it gives the new
        // state.
        binding?.checkBox?.setOnClickListener { selectAllItems((it as CheckBox).isChecked) }

        hideButton?.setOnClickListener { hideSelectedFiles() }

        (activity as MediaHiderActivity).mainToolbar.setNavigationOnClickListener { handleBack() }



    }


    /**
     * When false, it also sets the empty-state icon for the four known types; any other type keeps
     * whatever icon the image view already has.
     */
    private fun handleLayoutVisibility(showPickerLayout: Boolean) {
        Log.d("TAG", "handleLayoutVisibility: $showPickerLayout")
        if (showPickerLayout) {
            noFilesLayout?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
            binding?.pickerLayout?.visibility = View.VISIBLE
        } else {
            noFilesLayout?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
            binding?.pickerLayout?.visibility = View.GONE
            if (fileType.equals("IMAGE_FILES")) binding?.imageView?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_no_image_icon, null))
            else if (fileType.equals("VIDEO_FILES")) binding?.imageView?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_no_video_icon, null))
            else if (fileType.equals("AUDIO_FILES")) binding?.imageView?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_no_audio_icon, null))
            else if (fileType.equals("APK_FILES")) binding?.imageView?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_no_apk_icon, null))
        }
    }

    private fun handleBack() {
        // While items are selected, back clears the selection instead of leaving
        if (selectionActive) {
            selectionActive = false
            // The progress is shown here and is dismissed only by a later
            // showLoaderWhileLoading(true).
            showActivityProgress()
            selectAllItems(false)
            return
        }
        findNavController().navigateUp()
    }

    /**
     * A false value is ignored; this method only ever dismisses the progress.
     */
    private fun showLoaderWhileLoading(hideLoader: Boolean) {
        if (hideLoader) {
            dismissActivityProgress()
        }
    }


    /**
     * The gallery adapter uses selectAll, while both list adapters use setAllSelected.
     */
    private fun selectAllItems(selectAll: Boolean) {
        if (fileType.equals("IMAGE_FILES") || fileType.equals("VIDEO_FILES")) {
            galleryAdapter?.selectAll(selectAll)
        } else if (fileType.equals("APK_FILES")) {
            apkAdapter?.setAllSelected(selectAll)
        } else {
            listAdapter?.setAllSelected(selectAll)
        }
    }

    /**
     * Unlike selectAllItems, this method uses the gallery adapter as its fallback, so any type
     * other than AUDIO_FILES or APK_FILES sends galleryAdapter's checked paths.
     */
    internal fun hideSelectedFiles() {
        showActivityProgress()
        if (fileType.equals("AUDIO_FILES")) {
            val paths = listAdapter?.selectedAudio
            paths?.let {
                fileType?.let { it1 -> viewModel.setAudioPathList(it, it1) }
            }
        } else if (fileType.equals("APK_FILES")) {
            val paths = apkAdapter?.selectedApks
            paths?.let { fileType?.let { it1 -> viewModel.setApkPathList(it, it1) } }
        } else {
            val paths = galleryAdapter?.checkedPaths
            paths?.let {
                fileType?.let { it1 -> viewModel.setPathList(it, it1) }
            }
        }
    }

    /**
     * The parameter shadows the field; any unknown value falls to the else branch.
     */
    private fun setToolbarTitle(fileType: String) {
        Log.d("TAG", "setTitle: $fileType")

        (activity as MediaHiderActivity).mainToolbar.title = when (fileType) {
            "VIDEO_FILES" -> "Videos"

            "AUDIO_FILES" -> "Audios"
            "IMAGE_FILES" -> "Photos"
            "APK_FILES" -> "Apks"

            else -> ""
        }

    }

    // The names the shared observer and click listeners use for the members above.
    internal val mediaType: String?
        get() = fileType
    /**
     * This property delegates to the galleryAdapter field, so reads and writes go straight to that
     * field.
     */
    internal var fileAdapter: GalleryPickerAdapter? by ::galleryAdapter
    internal var audioAdapter: GalleryPickerListviewAdapter? by ::listAdapter
    /**
     * Both flags return selectionActive, so any non-zero selection counts as select-all enabled.
     */
    internal val selectAllEnabled: Boolean
        get() = selectionActive
    internal val hasSelection: Boolean
        get() = selectionActive
    internal fun setContentVisible(visible: Boolean) = handleLayoutVisibility(visible)
    internal fun onSelectionChanged(count: Int) = selectedFilesSize(count)
    internal fun onSelectAllDone(done: Boolean) = showLoaderWhileLoading(done)
    internal fun updateSelectionCount(count: Int) = selectedFilesSize(count)
    internal fun resetSelection() = selectAllItems(false)
    internal fun setAllSelected(select: Boolean) = selectAllItems(select)
    internal fun setSelectAllLabel(allSelected: Boolean) = updateSelectAllText(allSelected)
    internal fun onOptionClick() = handleBack()
    internal fun onCheckAllChanged(checked: Boolean) = selectAllItems(checked)

    /**
     * The label shows unselect_all whenever selectedFilesSize receives a count above zero, not
     * only when every item is selected.
     */
    fun updateSelectAllText(allSelected: Boolean) {
        if (allSelected) {
            binding?.titleView?.let {
                it.text = getString(R.string.unselect_all)
            }
        } else {
            binding?.titleView?.let {
                it.text = getString(R.string.select_all)
            }
        }
    }

    /**
     * All UI updates go through runOnUiThread, so adapters may call this from any thread; if the
     * fragment is detached, the flags still change but the views are not touched.
     */
    fun selectedFilesSize(count: Int) {


        println("GalleryPickerAdapter.removeCheckedPosition 12333 $count")

        if (count == 0) {
            println("GalleryPickerAdapter.removeCheckedPosition 222 $count ")
            selectionActive = false
            MediaHiderActivity.sHiding = false
            activity?.runOnUiThread {
                updateSelectAllText(false)
            }
        } else {
            MediaHiderActivity.sHiding = true
            selectionActive = true
            activity?.runOnUiThread {
                updateSelectAllText(true)
            }
        }
        // Compares the selection with the adapter's item count. With 10 items, a count of 10 gives
        // "10 Hide" and a count of 3 gives "(3) Hide"; with no adapter, itemCount is null, never
        // equals count, and the text uses the parenthesised form.
        val hideFileButtonText = if (fileType.equals("IMAGE_FILES") || fileType.equals("VIDEO_FILES")) {
            galleryAdapter?.itemCount
        } else if (fileType.equals("APK_FILES")) {
            apkAdapter?.itemCount
        } else {
            listAdapter?.itemCount
        }
        Log.d("TAG", "updateHideButton: $hideFileButtonText $count")
        activity?.runOnUiThread {
            hideButton?.findViewById<TextView>(R.id.bt_text)?.text =
                if (hideFileButtonText == count) "$hideFileButtonText Hide" else "($count) Hide"
        }
    }


}

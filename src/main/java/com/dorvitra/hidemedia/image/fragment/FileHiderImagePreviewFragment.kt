/*
 * Shows images full screen in a ViewPager and keeps the toolbar title and currentPaths on the page
 * being viewed. Navigation args give the starting path, the starting position and the source. From
 * the gallery, the pager is built at once from that single path and hide controls are shown.
 * Otherwise, the hidden image list is loaded through the activity-scoped view model, and
 * ImagePreviewObserver instances handle the list and the unhide result. The bottom buttons and the
 * toolbar navigation share one listener class, told apart by codes 0 to 4.
 */
package com.dorvitra.hidemedia.image.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.dorvitra.hidemedia.MediaHiderActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.databinding.FilehiderImagePreviewFragmentBinding
import com.dorvitra.hidemedia.image.adapter.ImagePreviewAdapter
import com.dorvitra.hidemedia.image.viewmodel.FileHiderImagePreviewViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.ArrayList

@AndroidEntryPoint
class FileHiderImagePreviewFragment :
    Hilt_FileHiderImagePreviewFragment(R.layout.filehider_image_preview_fragment) {
    /**
     * Bound in onViewCreated and released in onDestroy, so it can outlive the view between
     * onDestroyView and onDestroy.
     */
    var binding: FilehiderImagePreviewFragmentBinding? = null
    var filePath: String? = null
    var currentPosition: Int? = null
    var viewPager: ViewPager? = null
    /**
     * Cleared in onDestroyView, so setupPager builds a new adapter for the next view instead of
     * ignoring the call.
     */
    var adapter: ImagePreviewAdapter? = null
    var currentFile: File? = null
    var isFromHidden = false

    /**
     * The view model is scoped to the activity, so its list and unhide LiveData are shared with
     * the activity's other fragments and outlive this one.
     */
    val viewModel: FileHiderImagePreviewViewModel by activityViewModels()
    val args: FileHiderImagePreviewFragmentArgs by navArgs()
    /**
     * Holds at most one path: the file on screen, replaced on every page change.
     */
    var currentPaths: MutableList<String>? = ArrayList()
    var allPaths: MutableList<String>? = ArrayList()

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FilehiderImagePreviewFragmentBinding.bind(view)

        // While the activity's hiding flag is set, the whole bottom action bar is hidden.
        if (MediaHiderActivity.sHiding) {
            binding!!.llBottom.visibility = View.GONE
        } else binding!!.llBottom.visibility = View.VISIBLE

        var parentFragment: NavHostFragment? = parentFragment as NavHostFragment?
        parentFragment?.parentFragment

        Log.d(
            "FileHiderImageragment",
            "onViewCreated: " + parentFragment?.fragmentManager?.fragments
        )

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // Type 1 receives the hidden list and type 0 the unhide result.
        viewModel.getHiddenFilesList().observe(viewLifecycleOwner, ImagePreviewObserver(this, 1))
        viewModel.getUnhideBoolean().observe(viewLifecycleOwner, ImagePreviewObserver(this, 0))


        // Extract data from arguments
        currentPosition = args.filePosition
        filePath = args.filePath
        isFromHidden = args.fromGallery
        currentPaths?.clear()
        filePath?.let { currentPaths?.add(it) }
        // The filePath argument must be non-null here, or the non-null assertion throws.
        currentFile =
            File(filePath!!) // Initialize currentFile with the first selected file


        // Update title based on the initial selection
        updateTitle()

        // Initialize ViewPager
        viewPager = view.findViewById(R.id.vp_img_preview)

        if (isFromHidden) {
            binding?.llHide?.visibility = View.VISIBLE
            binding?.llUnhide?.visibility = View.GONE
            // From the gallery, the pager shows just the one chosen path.
            currentPaths?.let { setupPager(it) }
        } else {
            binding?.llHide?.visibility = View.GONE
            binding?.llUnhide?.visibility = View.VISIBLE
            // In this case the pager is filled only after the list arrives through the observer
            // registered above.
            viewModel.loadHiddenFilesList("IMAGE_FILES")
        }


        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(po: Int, off: Float, offp: Int) {

            }

            // Reads the page's path from allPaths, so allPaths must hold an entry for every page
            // the adapter shows. A missing index throws instead of updating the title.
            override fun onPageSelected(position: Int) {
                currentPaths?.clear()
                allPaths?.get(position)?.let { currentPaths?.add(it) }
                currentFile = File(allPaths?.get(position) as String)
                updateTitle()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // The action codes are 0 delete, 1 unhide, 2 share, 3 hide and 4 toolbar navigation.
        binding?.rlDelete?.setOnClickListener(
            ImagePreviewClickListener(
                this,
                0
            )
        )

        binding?.rlUnhide?.setOnClickListener(
            ImagePreviewClickListener(
                this,
                1
            )
        )

        binding?.rlShare?.setOnClickListener(
            ImagePreviewClickListener(
                this,
                2
            )
        )

        binding?.rlHide?.setOnClickListener(
            ImagePreviewClickListener(
                this,
                3
            )
        )

        (activity as MediaHiderActivity).mainToolbar.setNavigationOnClickListener(
            ImagePreviewClickListener(
                this,
                4
            )
        )
    }

    fun setupPager(paths: List<String>) {
        // The adapter is built once per view. Later calls with a new list are ignored, so the pager keeps
        // its first paths.
        if (adapter == null) {
            adapter = ImagePreviewAdapter(paths)
            viewPager?.adapter = adapter
            // The starting position is applied only for the loaded hidden list. The single-path
            // gallery pager stays on page 0.
            currentPosition?.let {
                if (!isFromHidden) viewPager?.currentItem = it
            }
        }
    }

    /**
     * The title is the file name only, taken from currentFile. A null file leaves the title empty.
     */
    fun updateTitle() {
        (activity as MediaHiderActivity).mainToolbar.title = currentFile?.name
    }

    companion object
}

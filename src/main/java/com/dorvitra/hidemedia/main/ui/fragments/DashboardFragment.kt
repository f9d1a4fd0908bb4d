/*
 * Shows a dashboard of hidden versus total file counts and sizes for five media types, and routes
 * taps to the host activity. The fragment observes four lists from a view model shared with the
 * activity, keeps the latest value of each in a field, and posts a relabel whenever any list
 * changes. Observers are registered before the loads are requested. Back finishes the host
 * activity, and the options menu's storage item navigates to the storage screen.
 */
package com.dorvitra.hidemedia.main.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dorvitra.hidemedia.MediaHiderActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.databinding.FragmentDashboardBinding
import com.dorvitra.hidemedia.main.viewmodel.DashboardViewModel
import engine.app.server.v2.Slave

class DashboardFragment : BaseFragment(R.layout.fragment_dashboard) {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so every access uses ?. and does nothing
     * while no view exists.
     */
    internal var binding: FragmentDashboardBinding? = null
    /**
     * Scoped to the host activity, so the same instance and its cached values outlive this
     * fragment's view.
     */
    internal val viewModel by activityViewModels<DashboardViewModel>()

    /**
     * Index 0 to 4 maps to photos, videos, audios, docs and apks in updateCountLabels, so each
     * list needs at least five entries. Each list stays null until its first emission.
     */
    internal var totalCounts: List<Int>? = null
    internal var currentCounts: List<Int>? = null
    internal var totalSizes: List<String>? = null
    internal var currentSizes: List<String>? = null
    internal var firstLoadTime: Long? = null
    internal var lastLoadTime: Long? = null
    /**
     * Cleared before refilling in onViewCreated, so a recreated view still leaves exactly two
     * entries.
     */
    internal var viewTypes: java.util.ArrayList<String>? = java.util.ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.vault_dashboard_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the storage item is consumed here; any other item goes to the default handling.
        if (item.itemId != R.id.action_storage) return super.onOptionsItemSelected(item)
        findNavController().navigate(R.id.nav_storage_fragment)
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Handler(Looper.getMainLooper()).postDelayed({
        }, 5000)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentDashboardBinding.bind(view)
        // The second call below runs later in the same method and overwrites the icon and text set
        // here.
        updateActionButton(Slave.ETC_2)

        viewTypes?.clear()
        viewTypes?.add("TYPE_VIEW_CARD")
        viewTypes?.add("TYPE_VIEW_ADS")

        viewModel.freeStorage.observe(viewLifecycleOwner) {
        }
        viewModel.usedStorage.observe(viewLifecycleOwner) {
        }
        viewModel.totalFileList.observe(viewLifecycleOwner) {
            totalCounts = it
            // Each of the four lists triggers its own relabel, so lists that have not arrived yet
            // show as "null". For example, with only totals [3, …] loaded, the photo label reads
            // "null/3 | null/null".
            binding?.root?.post { updateCountLabels() }
        }
        viewModel.hiddenFileList.observe(viewLifecycleOwner) {
            currentCounts = it
            binding?.root?.post { updateCountLabels() }
        }
        viewModel.totalFileSizes.observe(viewLifecycleOwner) {
            totalSizes = it
            binding?.root?.post { updateCountLabels() }
        }
        viewModel.hiddenFileSizes.observe(viewLifecycleOwner) {
            currentSizes = it
            binding?.root?.post { updateCountLabels() }
        }

        // The loads run after the observers are attached, and the LiveData also delivers its
        // latest value to any new observer.
        viewModel.getFreeStoragePercentage()
        viewModel.getTotalFilesList()
        viewModel.getHiddenFilesList()
        viewModel.getTotalFileSizeList()
        viewModel.getHiddenFileSizeList()


        // Tied to the view's lifecycle, so the callback is removed with the view. Back closes the
        // activity instead of popping the navigation stack.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (activity as MediaHiderActivity?)?.let {
                    it.finish()
                }
            }

        })
        updateActionButton(Slave.ETC_1)
        binding?.rlImages?.setOnClickListener {
            (activity as? MediaHiderActivity)?.openImageActivity()
        }
        binding?.rlVideos?.setOnClickListener {
            (activity as? MediaHiderActivity)?.openVideoActivity()
        }
        binding?.rlAudios?.setOnClickListener {
            (activity as? MediaHiderActivity)?.openAudioActivity()
        }
        binding?.rlDocs?.setOnClickListener {
            (activity as? MediaHiderActivity)?.openDocActivity()
        }
        binding?.rlApks?.setOnClickListener {
            (activity as? MediaHiderActivity)?.openApksActivity()
        }
        binding?.rlAdditional?.setOnClickListener(DashboardClickListener(this, 5))
    }

    /**
     * Exactly "1" selects the more-app icon and label; any other value, including empty, selects
     * rate-app.
     */
    private fun updateActionButton(value: String) {
        if (value == "1") {
            binding?.ivMore?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_dash_more_app) })
            binding?.tvMore?.text = getString(R.string.more_app)
        } else {
            binding?.ivMore?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_dash_rate_app) })
            binding?.tvMore?.text = getString(R.string.rate_app)
        }
    }

    // Each label shows "hidden/total count | hidden/total size" for one media type
    internal fun updateCountLabels() {
        // Each line reads the same index from all four lists.
        binding?.tvTotalPhotos?.text = "${currentCounts?.get(0)}/${totalCounts?.get(0)} | ${currentSizes?.get(0)}/${totalSizes?.get(0)}"
        binding?.tvTotalVideos?.text = "${currentCounts?.get(1)}/${totalCounts?.get(1)} | ${currentSizes?.get(1)}/${totalSizes?.get(1)}"
        binding?.tvTotalAudios?.text = "${currentCounts?.get(2)}/${totalCounts?.get(2)} | ${currentSizes?.get(2)}/${totalSizes?.get(2)}"
        binding?.tvTotalDocs?.text = "${currentCounts?.get(3)}/${totalCounts?.get(3)} | ${currentSizes?.get(3)}/${totalSizes?.get(3)}"
        binding?.tvTotalApks?.text = "${currentCounts?.get(4)}/${totalCounts?.get(4)} | ${currentSizes?.get(4)}/${totalSizes?.get(4)}"
    }
}

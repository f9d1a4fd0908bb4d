/*
 * Shows file-storage statistics. On view creation it binds the layout, observes two shared
 * view-model lists, then asks the view model to load file totals and sizes. runProgress starts a
 * background thread that walks a counter from 1 to max and posts an update to the UI thread every
 * 50 ms.
 */
package com.dorvitra.hidemedia.main.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.applovin.exoplayer2.d.b0
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.databinding.FragmentFilehiderStorageBinding
import com.dorvitra.hidemedia.main.viewmodel.DashboardViewModel
import kotlin.jvm.internal.Ref

class FileStorageFragment : BaseFragment(R.layout.fragment_filehider_storage) {

    /**
     * Scoped to the host activity, so sibling fragments share this instance and its data.
     */
    val viewModel: DashboardViewModel by activityViewModels()
    var binding: FragmentFilehiderStorageBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentFilehiderStorageBinding.bind(view)

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.totalFileList.observe(viewLifecycleOwner, FileStorageObserver(this, 0))

        viewModel.percentageList.observe(viewLifecycleOwner, FileStorageObserver(this, 1))

        viewModel.getTotalFilesList()

        viewModel.getTotalFileSizeList()

    }

    /** Fills bar [index] up to [max] percent, step by step. */
    fun runProgress(max: Int, index: Int) {
        RunProgress(max, this, index).start()
    }

    /** Counts from 1 to [max], posting a UI update every 50 ms. */
    class RunProgress(val max: Int, val fragment: FileStorageFragment, val progressId: Int) :
        Thread() {

        override fun run() {
            // Boxed counter handed to each posted runnable; this thread keeps incrementing it
            // after posting.
            val ref = Ref.IntRef()
            ref.element = 1
            while (ref.element <= max) {
                try {
                    val activity = fragment.activity
                    // Null while the fragment is detached; that step is skipped but the counter
                    // still advances, so max 3 always takes about 150 ms.
                    if (activity != null) {
                        activity.runOnUiThread(b0(progressId, fragment, ref))
                    }
                    sleep(50L)
                } catch (e: InterruptedException) {
                    // An interrupt does not end the loop; counting continues.
                    e.printStackTrace()
                }
                ref.element++
            }
        }
    }
}

/*
 * Shows document categories as swipeable tabs: a ViewPager2 backed by GalleryDocTabsAdapter, tab
 * titles taken by position from a string array, and an opening tab given by the navigation
 * argument. Each page change clears the select-all state of the page now current and resets the
 * toolbar title.
 */
package com.dorvitra.hidemedia.main.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorvitra.hidemedia.MediaHiderActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.databinding.FragmentGalleryDocPickerBinding
import com.dorvitra.hidemedia.main.adapter.GalleryDocTabsAdapter

class GalleryDocPickerFragment : BaseFragment(R.layout.fragment_gallery_doc_picker) {
    private var adapter: GalleryDocTabsAdapter? = null
    private val navArgs by navArgs<GalleryDocPickerFragmentArgs>()
    private var pager: ViewPager2? = null
    private var initialTab = DEFAULT_TAB
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails early when a required view is missing from the layout
        FragmentGalleryDocPickerBinding.bind(view)
        initialTab = navArgs.filePos
        val tabLayout = view.findViewById<TabLayout>(R.id.file_hider_tab)
        pager = view.findViewById(R.id.file_hider_pager)
        activity?.let {
            adapter = GalleryDocTabsAdapter(this)
            // Keeps up to six pages on each side of the current one alive, so switching tabs does
            // not recreate their fragments.
            pager?.offscreenPageLimit = 6
            pager?.adapter =  adapter
        }

       pager?.let {
           (TabLayoutMediator(tabLayout, it) { tab, position ->
               tab.text = resources.getStringArray(R.array.doc_tab_titles)[position]
           }).attach()
       }

        pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                pager?.let { pager ->
                    adapter?.let { tabsAdapter ->
                        tabsAdapter.fragments[pager.currentItem]?.adapter?.setAllSelected(false)
                    }
                }
                (activity as MediaHiderActivity)
                    .mainToolbar.setTitle(getString(R.string.docs))
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The callback is registered before this jump, so moving to a non-zero initial tab also
        // runs onPageSelected; false skips the scroll animation.
        pager?.setCurrentItem(initialTab,false)
    }

    companion object {
        const val DEFAULT_TAB = 0
    }


}

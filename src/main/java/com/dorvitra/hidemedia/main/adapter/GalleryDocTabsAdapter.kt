/*
 * Supplies the six pages of a ViewPager2 of document categories, using the same tab mapping: 0
 * all, 1 PDF, 2 Word, 3 Excel, 4 PPT, 5 others. Each createFragment call builds a
 * GalleryDocExtensionFragemnt with its DomainMediaType in the arguments. It also stores each
 * fragment it makes in fragments by position, so code holding the adapter can reach a page's
 * fragment.
 */
package com.dorvitra.hidemedia.main.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dorvitra.hidemedia.doc.utils.DomainMediaType
import com.dorvitra.hidemedia.main.ui.fragments.GalleryDocExtensionFragemnt

class GalleryDocTabsAdapter (fragment: Fragment) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
    /**
     * A slot holds the latest fragment that createFragment made for that position, and slots not
     * yet created stay null.
     */
    val fragments: Array<GalleryDocExtensionFragemnt?> = arrayOfNulls(6)
    override fun createFragment(position: Int): Fragment {
        val domain = when (position) {
            1 -> {
                DomainMediaType.PDF
            }
            2 -> {
                DomainMediaType.WORD
            }
            3 -> {
                DomainMediaType.EXCEL
            }
            4 -> {
                DomainMediaType.PPT
            }
            5 -> {
                DomainMediaType.OTHERS
            }
            0 -> {
                DomainMediaType.ALL
            }
            else -> DomainMediaType.ALL
        }
        return GalleryDocExtensionFragemnt().apply {
            arguments = Bundle().apply {
                // Unlike FileHiderTabsAdapter, only the category is passed, not the tab index.
                putParcelable("domain_type", domain)
            }

            // Indexed by position, so the array size must match getItemCount. A position above 5
            // would throw ArrayIndexOutOfBoundsException.
            fragments[position] = this
        }
    }
    override fun getItemCount(): Int = 6 // the number of tabs in this layout
}

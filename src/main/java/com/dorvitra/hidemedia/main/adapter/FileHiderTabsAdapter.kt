/*
 * Supplies the pages of a six-tab ViewPager2 hosted inside a fragment, whose child fragment
 * manager and lifecycle own the pages. Each page is a new FileHIderDocExtensionFragment, created
 * on demand through createFragment and told which document category to list. Tab 0 is all, 1 PDF,
 * 2 Word, 3 Excel, 4 PPT and 5 others.
 */
package com.dorvitra.hidemedia.main.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dorvitra.hidemedia.doc.FileHIderDocExtensionFragment
import com.dorvitra.hidemedia.doc.utils.DomainMediaType

class FileHiderTabsAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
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

        // The category goes in under "domain_type" and the tab index under "domain_type_pos".
        // Fragment arguments are kept when the page fragment is recreated.
        val bundle = Bundle().apply {
            putParcelable("domain_type", domain)
            putInt("domain_type_pos", position)
        }
        return FileHIderDocExtensionFragment().apply { arguments = bundle }
    }
    /**
     * Positions 0 to 5 each have a category. A larger count would send the extra pages to ALL
     * through the else branch.
     */
    override fun getItemCount(): Int = 6 // the number of tabs in this layout
}

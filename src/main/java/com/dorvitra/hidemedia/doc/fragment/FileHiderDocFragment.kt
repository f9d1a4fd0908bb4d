/*
 * Hosts the document pages in a ViewPager2 with titled tabs, and routes the toolbar, back button
 * and menu actions to whichever page is showing. Each route finds the page fragment through the
 * pager's current position and acts only when it is a FileHIderDocExtensionFragment. Menu actions
 * also require that position to equal the page's domainTypePos. Back handling asks the page's
 * onBackClick and navigates up only on true, so a page can consume the back press itself, for
 * example while in selection mode.
 */
package com.dorvitra.hidemedia.doc.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.ads.ClickHandler
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorvitra.hidemedia.MediaHiderActivity
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.doc.FileHIderDocExtensionFragment
import com.dorvitra.hidemedia.main.adapter.FileHiderTabsAdapter
import com.dorvitra.hidemedia.main.ui.fragments.BaseFragment

class FileHiderDocFragment : BaseFragment(0) {

    var viewPager: ViewPager2? = null
    var tabsAdapter: FileHiderTabsAdapter? = null

    companion object {
        val DEFAULT_PAGE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Needed so onCreateOptionsMenu, onPrepareOptionsMenu and onOptionsItemSelected are
            // called for this fragment.
            setHasOptionsMenu(true)
            Log.d("FileHiderDocFragment", " onCreate calling :")

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // Inflates through the activity's menu inflater instead of the one passed in; if there is
        // no activity, the menu stays unchanged.
        activity?.menuInflater?.inflate(R.menu.hider_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val rootView: View = inflater.inflate(R.layout.fragment_filehiderdoc, container, false)

        val fileHiderTab: TabLayout = rootView.findViewById(R.id.file_hider_tab)
        viewPager = rootView.findViewById(R.id.file_hider_pager)
        tabsAdapter = FileHiderTabsAdapter(this)
        viewPager?.adapter = tabsAdapter
        // Sets how many pages beyond the visible one the pager keeps created, based on the pager's
        // child view count.
        viewPager?.let { it.offscreenPageLimit = it.childCount }
        // Tabs are titled in the page order of FileHiderTabsAdapter: All, PDF, Word, Excel, PPT, Others.
        viewPager?.let { pager ->
            TabLayoutMediator(fileHiderTab, pager) { tab, position ->
                tab.text = resources.getStringArray(R.array.doc_tab_titles)[position]
            }.attach()
        }
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            // Each page change runs the current page's onBackClick with the new position, then
            // sets the toolbar title to the hidden-docs string. The cast throws if the host is not
            // a MediaHiderActivity.
            override fun onPageSelected(position: Int) {
                isCurrentPageChecked()
                (activity as MediaHiderActivity).mainToolbar.title = getString(R.string.hidden_docs)

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        // Because it is created enabled, every system back press goes through goBack while the
        // view exists.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBack()
                }
            },
        )

        ((activity as MediaHiderActivity).mainToolbar.setNavigationOnClickListener(ClickHandler(this)))
        return rootView
    }

    /**
     * Navigates up only when isCurrentPageChecked returns true. A null result (no adapter) or
     * false keeps the user here. Note that the log line also calls isCurrentPageChecked, so
     * onBackClick runs twice for each call.
     */
    fun goBack() {
        Log.d("back click>>", "var84.<init>(00)" + isCurrentPageChecked())
        if (isCurrentPageChecked() == true) {
            findNavController().navigateUp()
        }
    }

    /**
     * Returns null when there is no tabs adapter. Returns false when the current page is not a
     * FileHIderDocExtensionFragment. Otherwise it returns that page's onBackClick result for the
     * current position, so calling this has that method's side effects.
     */
    fun isCurrentPageChecked(): Boolean? {

        var isCurrentPageChecked: Boolean? = null
        if (tabsAdapter != null) {
            val currentPage = getCurrentPage()
            val currentChildFragment = getCurrentChildFragment()
            isCurrentPageChecked = currentChildFragment is FileHIderDocExtensionFragment &&
                currentChildFragment.onBackClick(currentPage)
        }
        return isCurrentPageChecked
    }

    fun getCurrentPage(): Int {
        // Returns -1 without a pager. That position produces the tag "f-1", which matches no page,
        // so the lookups below return null.
        return viewPager?.currentItem ?: -1
    }

    fun getCurrentChildFragment(): Fragment? {
        // ViewPager2 tags its page fragments as "f" + position
        return childFragmentManager.findFragmentByTag("f" + getCurrentPage())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Refreshes the pager's pages once the view exists.
            tabsAdapter?.notifyDataSetChanged()
    }

    @Override
    override fun onResume() {
        // After the base resume, the host activity's view model is asked to refresh each time this
        // fragment becomes visible again.
        super.onResume()
        ((activity as MediaHiderActivity).viewModel.refresh())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.d("TAG", "onOptionsItemSelected: " + item)
        // Stays true for home, info, delete and share, so those items count as handled even when
        // no action was taken.
        var flag = true

        val currentPage: Int
        val currentChildFragment :Fragment?
        when (item.itemId) {

            android.R.id.home -> {
                goBack()

            }

            R.id.action_info -> {

                if (tabsAdapter != null) {
                    currentPage = getCurrentPage()
                    currentChildFragment = getCurrentChildFragment()
                    if (currentChildFragment is FileHIderDocExtensionFragment) {
                        // The prompt is shown only when the visible page is the one whose
                        // domainTypePos matches the pager position and it is attached to an
                        // activity.
                        if (currentPage == currentChildFragment.domainTypePos) {
                            val childActivity = currentChildFragment.getActivity()
                            if (childActivity != null) {
                                val fragment1: FileHIderDocExtensionFragment? =
                                    currentChildFragment
                                fragment1!!.viewModel.showWarningPrompt(
                                    childActivity
                                )
                            }
                        }
                    }
                }
            }

            R.id.action_delete -> {

                if (tabsAdapter != null) {
                    currentPage = getCurrentPage()
                    currentChildFragment = getCurrentChildFragment()
                    if (currentChildFragment is FileHIderDocExtensionFragment) {
                        if (currentPage == currentChildFragment.domainTypePos) {
                            // A non-empty selection opens the delete prompt; an empty one shows
                            // the select-files toast instead.
                            if (currentChildFragment.selectedItems?.size!!
                                > 0
                            ) {
                                val childActivity = currentChildFragment.getActivity()
                                if (childActivity != null) {
                                    val fragment1: FileHIderDocExtensionFragment? =
                                        currentChildFragment
                                    val selectedItems = fragment1!!.selectedItems
                                    val docFilterKey = fragment1.docFilterKey
                                    // The delete prompt needs both the selected items and the
                                    // page's docFilterKey; if either is null, nothing is shown.
                                    if (selectedItems != null && docFilterKey != null) {
                                        fragment1.viewModel.showDeletePrompt(
                                            childActivity,
                                            selectedItems, docFilterKey
                                        )
                                    }
                                }
                            } else {
                                currentChildFragment.showSelectFilesToast()
                            }
                        }
                    }
                }
            }

            R.id.action_share -> {

                if (tabsAdapter != null) {
                    val currentPage = getCurrentPage()
                    val currentChildFragment: Fragment? = getCurrentChildFragment()
                    if (currentChildFragment is FileHIderDocExtensionFragment) {

                        // Follows the same gate as delete: matching page, then a non-empty
                        // selection. Unlike delete, sharing does not need an activity or
                        // docFilterKey.
                        if (currentPage == currentChildFragment.domainTypePos) {
                            if (currentChildFragment.selectedItems?.size!!
                                > 0
                            ) {
                                val fragment1: FileHIderDocExtensionFragment? =
                                    currentChildFragment
                                val selectedItems = fragment1!!.selectedItems
                                if (selectedItems != null) {
                                    fragment1.viewModel.shareDocs(
                                        selectedItems
                                    )
                                }
                            } else {
                                currentChildFragment.showSelectFilesToast()
                            }
                        }
                    }
                }
            }

            else -> {
                // Any other item goes to the base handling and its result is returned.
                flag = super.onOptionsItemSelected(item)
            }
        }
        return flag
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        var isSelect = false
        super.onPrepareOptionsMenu(menu)
        if (tabsAdapter != null) {
            val currentPage = getCurrentPage()
            val currentChildFragment = getCurrentChildFragment()
            if (currentChildFragment is FileHIderDocExtensionFragment) {
                // Selection mode counts only for the page whose domainTypePos matches the pager
                // position.
                isSelect = currentPage == currentChildFragment.domainTypePos && currentChildFragment.selectMode
            }
        }
        // In selection mode the overflow menu is shown and the info item hidden. Otherwise the
        // items keep their inflated visibility.
        if (isSelect) {
            menu.findItem(R.id.overflowMenu).setVisible(true)
            menu.findItem(R.id.action_info).setVisible(false)
        }
    }

}

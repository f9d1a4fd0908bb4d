/*
 * Hosts one fragment under a toolbar and a banner ad, chosen by the fragment_type extra: setting,
 * intruder or theme. onCreate sets the toolbar title and commits a replace transaction into
 * fragmentContainerView; any other value leaves the container empty. Back presses, from the system
 * or the toolbar's navigation button, go through handleBackPress, which lets a BreakAlertFragment
 * in selection mode clear its selection instead of closing the screen. onItemCountChanged lets
 * that fragment update the toolbar title.
 */
package com.dorvitra.applock.activity

import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.appbar.MaterialToolbar
import com.dorvitra.applock.R
import com.dorvitra.applock.fingerprint.BreakAlertFragment
import com.dorvitra.applock.fingerprint.SettingPage
import engine.app.adshandler.AHandler

class FragmentContainerActivity : BaseActivity(), BreakAlertFragment.OnItemCountListener {

    var toolbar: MaterialToolbar? = null
    /**
     * Replaced in onCreate by the extra, or by null when the extra is missing.
     */
    var fragmentType: String? = "NA"

    companion object {
        const val defaultValue = 0
        const val HOW_IT_WORKS = "how_it_works"
        const val SETTING_BREAKING_ALERT = "setting_breaking_alert"
    }

    /**
     * The toolbar's navigation button: the same as a back press.
     */
    fun onNavigationClick() {
        onBackPressed()
    }

    /**
     * A count of -1 restores the intruder title; any other count, 0 included, shows the selected
     * text followed by the number, for example " : 3" for 3.
     */
    override fun onItemCountChanged(count: Int) {
        val title =
            if (count == -1) resources.getText(R.string.intruder).toString()
            else resources.getText(R.string.selected).toString() + " : " + count

        toolbar?.title = title
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * Handles back navigation. If a fragment with selection is visible,
     * it resets selection instead of closing the activity.
     */
    private fun handleBackPress() {

        // Returns the fragment now in the container, or null, which goes to the final else.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)

        if (fragment is BreakAlertFragment) {
            if (fragment.selectionChanged) {
                // This branch consumes the back press: super.onBackPressed is not called, so the
                // activity stays open with its selection cleared.
                fragment.selectedCount = defaultValue // reset selection
                fragment.selectedItems.clear()         // clear data
                fragment.adapter?.selectionMode = false
                fragment.isLoading(false)            // stop loading

            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        val fragmentContainerView: FragmentContainerView = findViewById(R.id.fragmentContainerView)
        toolbar = findViewById(R.id.setting_page_toolbar)
        setSupportActionBar(toolbar)
        val bundle: Bundle? = intent.extras
        fragmentType = bundle?.getString("fragment_type")
        Log.d(
            "TAG",
            "inflateFragment:  $fragmentType  intruder"
        )
        when (fragmentType) {
            "setting" -> {
                toolbar?.title = getString(R.string.settings)
                val fragmentManager =
                    supportFragmentManager.beginTransaction()
                fragmentManager.replace(
                    fragmentContainerView.id, SettingPage()
                )

                fragmentManager.commit()
            }

            "intruder" -> {
                toolbar?.title = getString(R.string.intruder)
                val fragmentManager =
                    supportFragmentManager.beginTransaction()
                fragmentManager.replace(
                    fragmentContainerView.id, BreakAlertFragment()
                )

                fragmentManager.commit()
            }

            "theme" -> {
                toolbar?.title = getString(R.string.themes)
                val fragmentManager =
                    supportFragmentManager.beginTransaction()
                fragmentManager.replace(
                    fragmentContainerView.id, ThemeActivity()
                )

                fragmentManager.commit()
            }

        }

        // Takes the same path as onNavigationClick, so the selection reset also applies to the
        // toolbar button.
        toolbar?.setNavigationOnClickListener { onBackPressed() }
        val adsContainer = findViewById<LinearLayout>(R.id.adsbanner)
        // The banner view from AHandler's shared instance is appended to the adsbanner layout.
        adsContainer.addView(AHandler.getInstance().getBannerView(this))
    }

}

/*
 * Routes taps on main-screen menu entries to an action chosen by the type fixed at construction.
 * Entries 1 to 3 each collapse the search view, launch a screen that carries a fragment_type
 * extra, and then call loadAds. Entry 0 opens the start-side drawer, and any other type closes the
 * drawer.
 */
package com.dorvitra.applock.activity

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import com.dorvitra.hidemedia.MediaHiderActivity

/**
 * [View.OnClickListener] for the menu entries of [MainActivity]; [type] selects the entry.
 */
class MainMenuClickListener(
    val activity: MainActivity,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The drawer opens only when collapseSearchView returns true; otherwise the tap
                // just collapses the search view.
                if (activity.collapseSearchView()) activity.drawerLayout?.openDrawer(GravityCompat.START)
            }
            // MediaHiderActivity receives "setting", while the theme and intruder entries both go
            // to FragmentContainerActivity.
            1 -> {
                activity.collapseSearchView()
                activity.startActivity(
                    Intent(activity.applicationContext, MediaHiderActivity::class.java)
                        .putExtra("fragment_type", "setting"),
                )
                activity.loadAds()
            }
            2 -> {
                activity.collapseSearchView()
                activity.startActivity(
                    Intent(activity.applicationContext, FragmentContainerActivity::class.java)
                        .putExtra("fragment_type", "theme"),
                )
                activity.loadAds()
            }
            3 -> {
                activity.collapseSearchView()
                activity.startActivity(
                    Intent(activity.applicationContext, FragmentContainerActivity::class.java)
                        .putExtra("fragment_type", "intruder"),
                )
                activity.loadAds()
            }
            else -> activity.closeDrawer()
        }
    }
}

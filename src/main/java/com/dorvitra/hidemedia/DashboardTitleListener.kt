/*
 * Sets the main toolbar title to the media_hider string whenever navigation reaches the dashboard
 * destination. Other destinations leave the current title unchanged.
 */
package com.dorvitra.hidemedia

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

// ── Nav destination listener — updates toolbar title ─────────────────────────

class DashboardTitleListener(private val activity: MediaHiderActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        navController: NavController,
        navDestination: NavDestination,
        bundle: Bundle?,
    ) {
        if (navDestination.id == R.id.nav_dashboard) {
            activity.mainToolbar.title = activity.getString(R.string.media_hider)
        }
    }
}

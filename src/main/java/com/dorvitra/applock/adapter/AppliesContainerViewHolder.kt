/*
 * The sealed holder type covers two kinds of app-list row, a header row and an app row, and both
 * report clicks through callbacks on the shared AppListAdapter. Each click checks whether the
 * adapter's context can draw overlays and has usage stats permission, and passes that result as
 * the callback's last argument. App rows flip their switch and report the toggle. When the
 * permissions are present, the filtered app is marked selected with its new lock state and the row
 * is rebound. Without them, the switch is forced off.
 */
package com.dorvitra.applock.adapter

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dorvitra.applock.R
import com.dorvitra.applock.databinding.AppListItemBinding
import com.dorvitra.applock.databinding.AppListItemHeaderBinding
import com.dorvitra.applock.service.canDrawOverlays
import com.dorvitra.applock.service.hasUsageStatsPermission

sealed class AppliesContainerViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    class HeaderViewHolder constructor(
            val binding: AppListItemHeaderBinding,
            val adapter: AppListAdapter
    ) : AppliesContainerViewHolder(binding), View.OnClickListener {
        override fun onClick(view: View?) {
            // The callback's last argument is true only when both permissions are present; a null
            // context counts as missing.
            if (adapter.context != null && adapter.context!!.canDrawOverlays()
                    && adapter.context!!.hasUsageStatsPermission()) {
                val tag = view?.tag as String
                adapter.onHeaderClicked?.invoke(absoluteAdapterPosition, tag, true)
            } else {
                val tag = view?.tag as String
                adapter.onHeaderClicked?.invoke(absoluteAdapterPosition, tag, false)
            }
        }
    }

    class AppListViewHolder constructor(
            val binding: AppListItemBinding,
            val adapter: AppListAdapter
    ) : AppliesContainerViewHolder(binding), View.OnClickListener {

        companion object {
            const val defaultState = 0
        }

        fun toggleAppLock() {
            // The switch is flipped first, so isLocked holds the new state the user asked for.
            binding.appLockSwitchButton.isChecked = !binding.appLockSwitchButton.isChecked
            val isLocked = binding.appLockSwitchButton.isChecked
            val pos = bindingAdapterPosition
            val app = adapter.filteredApps?.get(pos)
            if (adapter.context != null && adapter.context!!.canDrawOverlays()
                    && adapter.context!!.hasUsageStatsPermission()) {
                adapter.onItemToggled?.invoke(app, absoluteAdapterPosition, isLocked, true)
                val selectedApp = adapter.filteredApps?.get(bindingAdapterPosition)
                // Writing the new state into the model before notifyItemChanged keeps the rebound
                // row matching the switch.
                selectedApp?.selected = true
                selectedApp?.isLocked = isLocked
                adapter.notifyItemChanged(bindingAdapterPosition)
            } else {
                // The switch goes back off, but the callback still receives the requested isLocked
                // value, with false as its last argument.
                binding.appLockSwitchButton.isChecked = false
                adapter.onItemToggled?.invoke(app, absoluteAdapterPosition, isLocked, false)
            }
        }

        override fun onClick(view: View?) {
            val wasChecked = binding.appLockSwitchButton.isChecked
            try {
                toggleAppLock()
            } catch (e: Exception) {
                // If toggling throws, the switch is restored to what it showed before the click
                // and the error is logged.
                binding.appLockSwitchButton.isChecked = wasChecked
                Log.e("AppListViewHolder", "Toggling app lock failed", e)
            }
        }


        fun updateLockedStatus(it: Boolean) {
            // The label text comes from the adapter's context; with no context the text becomes
            // null.
            binding.lockedUnLockedStatus.text = if (it) {
                adapter.context?.getString(R.string.locked)
            } else {
                adapter.context?.getString(R.string.un_locked)
            }
        }
    }

}

package com.dorvitra.applock.adapter

import com.dorvitra.applock.databinding.AppListItemBinding
import com.dorvitra.applock.model.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Finds whether [app] is locked, stores it on the app and applies the result
 * on Dispatchers.Main — updating both the switch and the status label.
 */
internal class ResolveLockState(
    private val holder: AppliesContainerViewHolder.AppListViewHolder,
    private val app: App,
    private val binding: AppListItemBinding
) {
    suspend fun resolve() {
        // A null lockedPackages set counts as not locked.
        val isLocked = holder.adapter.lockedPackages?.contains(app.packageName)
        app.selected = true
        app.isLocked = isLocked ?: false
        // Views are touched only on the main thread. The app fields above are set on the caller's
        // dispatcher.
        withContext(Dispatchers.Main) {
            binding.appLockSwitchButton.isChecked = isLocked ?: false
            holder.updateLockedStatus(isLocked ?: false)
        }
    }
}

internal suspend fun updateUiFromHolder(
    holder: AppliesContainerViewHolder.AppListViewHolder,
    app: App,
    binding: AppListItemBinding
) = ResolveLockState(holder, app, binding).resolve()

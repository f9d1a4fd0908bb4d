/*
 * Looks up an app's icon through the adapter context's PackageManager on the calling dispatcher,
 * then sets it on the row's icon view on Dispatchers.Main.
 */
package com.dorvitra.applock.adapter

import com.dorvitra.applock.databinding.AppListItemBinding
import com.dorvitra.applock.model.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadAppIcon(
    private val adapter: AppListAdapter,
    private val app: App?,
    private val binding: AppListItemBinding
) {
    suspend fun load() {
        val icon = if (adapter.context != null) {
            adapter.context!!.packageManager.getApplicationIcon(app?.packageName ?: "")
        } else null
        // With no context, the icon is null, which clears the image.
        withContext(Dispatchers.Main) { binding.appIcon.setImageDrawable(icon) }
    }
}

internal suspend fun updateUiFromAdapter(adapter: AppListAdapter, app: App?, binding: AppListItemBinding) =
    LoadAppIcon(adapter, app, binding).load()

/*
 * Shows a searchable list of apps that mixes header rows and app rows, with App.listType choosing
 * the row kind for each item. getFilter narrows apps by title into filteredApps, and filteredApps
 * drives the item count, the view types and binding. onCreateViewHolder inflates the layout id
 * returned by getItemViewType. onBindViewHolder fills app rows with lock state and title, and
 * fills header rows with a coloured count and a lock-all or unlock-all link. Some app-row updates
 * run on an IO coroutine scope that the adapter holds and its holders reach.
 */
package com.dorvitra.applock.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dorvitra.applock.R
import com.dorvitra.applock.databinding.AppListItemBinding
import com.dorvitra.applock.databinding.AppListItemHeaderBinding
import com.dorvitra.applock.model.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * context defaults to null, but header binding dereferences it with !!, so an adapter that shows
 * header rows needs a non-null context.
 */
class AppListAdapter(
    val context: Context? = null,
) : RecyclerView.Adapter<AppliesContainerViewHolder>(), Filterable {

    /**
     * Unfiltered source list that the filter reads; when it is null, a non-empty query yields an
     * empty list.
     */
    var apps: List<App>? = null
    /**
     * These are the rows actually displayed, and while this is null the adapter reports zero
     * items.
     */
    var filteredApps: List<App>? = null
    var lockedPackages: HashSet<String>? = null
    var onItemToggled: ((App?, position: Int, isLocked: Boolean, isUninstalled: Boolean) -> Unit)? = null

    /**
     * Launches from onBindViewHolder go through this scope and run on the IO dispatcher, off the
     * main thread.
     */
    var scope = CoroutineScope(Dispatchers.IO)
    var onHeaderClicked: ((itemType: Int, appType: String, isAllSelected: Boolean) -> Unit)? = null

    override fun getFilter(): Filter {
        return object : Filter() {
            public override fun performFiltering(charSequence: CharSequence): FilterResults {
                val searchString = charSequence.toString()
                // An empty query publishes the same apps reference rather than a filtered list, so
                // filteredApps and apps then point at one list.
                val result = if (searchString.isEmpty()) {
                    apps
                } else {
                    val filtered = apps.orEmpty().filter {
                        // Matching is a case-insensitive substring test, so the query "cAm"
                        // matches the title "Camera".
                        it.title.lowercase().contains(searchString.lowercase())
                    }
                    filtered
                }
                // publishResults assigns these values to filteredApps on the main thread.
                return FilterResults().apply { values = result }
            }

            public override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // values holds whatever performFiltering returned, either a List<App> or null.
                @Suppress("UNCHECKED_CAST")
                filteredApps = filterResults.values as List<App>?
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = filteredApps?.size ?: 0

    /**
     * The returned layout id reaches onCreateViewHolder as its view type. A listType of 1 selects
     * the header layout and 0 the app-row layout; any other value, or a null entry, throws.
     */
    override fun getItemViewType(i: Int): Int {
        val app = filteredApps?.get(i)
        return when (app?.listType) {
            1 -> R.layout.app_list_item_header
            0 -> R.layout.app_list_item
            else -> throw IllegalArgumentException("Invalid view type provide")
        }
    }

    override fun onBindViewHolder(holder: AppliesContainerViewHolder, i: Int) {
        when (holder) {
            is AppliesContainerViewHolder.AppListViewHolder -> {
                val app = filteredApps?.get(i)
                val binding = holder.binding
                val adapter = holder.adapter

                if (app != null) {
                    if (!app.selected) {
                        // The holder-based update runs only for unselected apps, while
                        // updateUiFromAdapter runs for every app row, even when app is null. Both
                        // launches run on the IO scope, so their order relative to each other and
                        // to the lines below is not fixed.
                        adapter.scope.launch { updateUiFromHolder(holder, app, binding) }
                    }
                }
                adapter.scope.launch { updateUiFromAdapter(adapter, app, binding) }
                binding.appLockSwitchButton.isChecked = app?.isLocked ?: false
                binding.appTitle.text = app?.title ?: ""
                // The lock status follows the switch state set just above, which is false for a
                // null app.
                holder.updateLockedStatus(binding.appLockSwitchButton.isChecked)
                binding.fullItemView.setOnClickListener(holder)
            }

            is AppliesContainerViewHolder.HeaderViewHolder -> {
                val app = filteredApps?.get(i)
                val binding = holder.binding

                // The header text reads "type : size", and the colour span starts just after the
                // first colon. For "Recommended : 12" only " 12" is coloured.
                binding.recommendedAppListHeader.text = SpannableString(
                    "${app?.appsType} : ${app?.appListSize}",
                ).apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(holder.adapter.context!!, R.color.text_color_light_black_2),
                        ),
                        "${app?.appsType} : ${app?.appListSize}".indexOf(":") + 1,
                        "${app?.appsType} : ${app?.appListSize}".length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }

                if (app != null) {
                    // When all apps in the group are selected, the link offers unlock all;
                    // otherwise it offers lock all.
                    val str = if (app.isAllAppSelected) {
                        holder.adapter.context?.getString(R.string.un_lock_all)
                    } else {
                        holder.adapter.context?.getString(R.string.lock_all)
                    }
                    holder.binding.lockOrUnLockAllRecommendedPps.text =
                        SpannableString(str ?: "").apply {
                            setSpan(
                                UnderlineSpan(),
                                0,
                                str?.length ?: 0,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        }
                    // The group's appsType is stored as the view tag before the holder is set as
                    // the click listener.
                    binding.lockOrUnLockAllRecommendedPps.tag = app.appsType
                    binding.lockOrUnLockAllRecommendedPps.setOnClickListener(holder)
                }
            }
        }
    }

    /**
     * i is the layout id from getItemViewType, and each inflated binding is cast to the binding
     * class for that layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): AppliesContainerViewHolder =
        when (i) {
            R.layout.app_list_item_header -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    i,
                    parent,
                    false,
                ) as AppListItemHeaderBinding
                AppliesContainerViewHolder.HeaderViewHolder(binding, this)
            }
            R.layout.app_list_item -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    i,
                    parent,
                    false,
                ) as AppListItemBinding
                AppliesContainerViewHolder.AppListViewHolder(binding, this)
            }
            else -> throw IllegalArgumentException("Invalid view type provide")
        }
}

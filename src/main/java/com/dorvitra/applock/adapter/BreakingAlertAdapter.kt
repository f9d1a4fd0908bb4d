/*
 * RecyclerView adapter that lists HiddenItem records with ad rows mixed in. setItems copies the
 * incoming list, inserts placeholder items at the ad positions and submits it, while
 * getItemViewType applies the same position rule, so each placeholder lands on an ad row. Binding
 * an item row fills the date and time from installTime, loads iconPath with Glide, reads the app
 * icon and label from PackageManager, and makes the view holder the click and long-click listener.
 * selectionMode and each item's itemSelected flag drive the checkbox; setAllItemsChecked changes
 * every flag in the submitted list.
 */
package com.dorvitra.applock.adapter

import android.app.Activity
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvitra.applock.R
import com.dorvitra.applock.databinding.AdsPlacementBinding
import com.dorvitra.applock.databinding.ListofhiddenpicBinding
import com.dorvitra.applock.helper.BreakingAlertViewHolder
import com.dorvitra.applock.model.HiddenItem
import com.dorvitra.applock.service.hide
import com.dorvitra.applock.service.show
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BreakingAlertAdapter :
    ListAdapter<HiddenItem, RecyclerView.ViewHolder>(DiffUtilCallBackHiddenItem()) {
    /**
     * Working copy built by setItems, placeholders included; the same list is passed to
     * submitList, so its indexes are adapter positions.
     */
    var hiddenItems: MutableList<HiddenItem>? = null
    /**
     * Set by setItems; while null, binding sets no images, label or click listeners.
     */
    var activity: Activity? = null
    /**
     * Read only in onBindViewHolder, so a change shows only on rows that bind again.
     */
    var selectionMode = false
    var onItemClick: ((selectedHiddenItem: HiddenItem) -> Unit)? = null
    var onCheckChanged: ((isChecked: Boolean?, hiddenSelectedItem: HiddenItem?) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // && binds tighter than ||, so ads go at 2, 14, 21, 28 and so on; 0 and 7 stay item rows.
        return if (position == 2 || (position % 7 == 0) && position > 7) {
            R.layout.ads_placement
        } else {
            R.layout.listofhiddenpic
        }
    }


    /**
     * Placeholders get the flag too, since they sit in hiddenItems.
     */
    fun setAllItemsChecked(checked: Boolean) {
        hiddenItems?.forEachIndexed { index, hiddenItem ->
            hiddenItem.itemSelected = checked
            notifyItemChanged(index)
        }
    }

    fun setItems(list: List<HiddenItem>?, activity: Activity) {
        this.activity = activity
        // Copying keeps the inserts out of the caller's list; a null list skips the block below
        // and submits nothing.
        hiddenItems = list?.let { ArrayList(it) }
        hiddenItems?.let {
            // Insert ad placeholders at the positions that show the ad layout
            var i = 0
            // size is read again after each insert, and the shifted item is passed over by i++.
            // With 20 items: insert at 2 gives 21, at 14 gives 22, at 21 gives 23.
            while (i < it.size) {
                if (i == 2 || (i % 7 == 0 && i > 7)) {
                    it.add(i, HiddenItem(itemId = 0))
                }
                i++
            }
            submitList(hiddenItems)
        }
    }

    /**
     * viewType is a layout id from getItemViewType and is also the layout inflated; any other
     * value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.listofhiddenpic -> {
                DataBindingUtil.inflate<ListofhiddenpicBinding>(
                    LayoutInflater.from(parent.context), viewType, parent, false
                ).let {
                    BreakingAlertViewHolder.BreakingAlertItemViewHolder(it, this)
                }
            }

            R.layout.ads_placement -> {
                DataBindingUtil.inflate<AdsPlacementBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ).let {
                    BreakingAlertViewHolder.AdsViewHolder(it, this)
                }
            }

            else -> {
                throw IllegalArgumentException("Invalid view type provide")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as BreakingAlertViewHolder).apply {
            if (this is BreakingAlertViewHolder.BreakingAlertItemViewHolder) {
                val breakingAlertItemViewHolder = this
                val data = getItem(position)
                val v = data
                // Fixed English locale and pattern; if formatting fails, the exception text is
                // shown in its place.
                breakingAlertItemViewHolder.binding.date.setText(
                    "Data : " + run {
                        try {
                            SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(
                                Date(v.installTime)
                            )
                        } catch (e: Exception) {
                            e.toString()
                        }
                    },
                )
                breakingAlertItemViewHolder.binding.time.setText(
                    "Time : " + run {
                        try {
                            // 12-hour clock with an AM/PM marker.
                            SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH).format(
                                Date(v.installTime)
                            )
                        } catch (e: Exception) {
                            e.toString()
                        }
                    },
                )
                if (breakingAlertItemViewHolder.adapter.selectionMode) {
                    breakingAlertItemViewHolder.binding.checkBox.show()
                } else breakingAlertItemViewHolder.binding.checkBox.hide()
                // Set on every bind because recycled rows keep the previous item's check state.
                breakingAlertItemViewHolder.binding.checkBox.isChecked = data.itemSelected
                breakingAlertItemViewHolder.adapter.activity?.applicationContext?.let {

                    Glide.with(it)
                        .load(data.iconPath)
                        .into(breakingAlertItemViewHolder.binding.imageView)
                    // A package that is not installed falls back to the default activity icon; a
                    // null name is looked up as an empty string.
                    try {
                        breakingAlertItemViewHolder.binding.appIcon.setImageDrawable(
                            breakingAlertItemViewHolder.binding.root.context.packageManager.getApplicationIcon(
                                data.packageName.orEmpty()
                            )
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        breakingAlertItemViewHolder.binding.appIcon.setImageDrawable(
                            breakingAlertItemViewHolder.binding.root.context.packageManager.defaultActivityIcon
                        )
                    }
                    // The label and click listeners are set only when packageName is non-null.
                    data.packageName?.let { packageName ->
                        breakingAlertItemViewHolder.binding.appName.setText(
                            "Accessed App : " + run {
                                // On NameNotFoundException the raw package name is shown as the
                                // app name.
                                try {
                                    breakingAlertItemViewHolder.binding.root.context.packageManager?.getApplicationInfo(
                                        packageName, 0
                                    )?.let {
                                        breakingAlertItemViewHolder.binding.root.context?.packageManager?.getApplicationLabel(
                                            it
                                        ) as String
                                    }
                                } catch (e: PackageManager.NameNotFoundException) {
                                    packageName
                                }
                            },
                        )
                        breakingAlertItemViewHolder.binding.checkBox.setOnClickListener(breakingAlertItemViewHolder)
                        breakingAlertItemViewHolder.binding.patternLayout.setOnClickListener(breakingAlertItemViewHolder)
                        breakingAlertItemViewHolder.binding.patternLayout.setOnLongClickListener(breakingAlertItemViewHolder)
                    }
                }
            } else if (this is BreakingAlertViewHolder.AdsViewHolder) {
                val adsViewHolder = this
                // Clears views left in the ad container by an earlier bind of this recycled
                // holder.
                adsViewHolder.binding.adsView.removeAllViews()
            }
        }

    }

}

/*
 * Gives the rows of a RecyclerView list of hidden items, split into an ad slot and an item row.
 * Item rows act on long press and click: a long press turns on the adapter's selection mode and
 * selects the row. After that, each click toggles the row's selection. Outside selection mode, a
 * click passes the row's HiddenItem to adapter.onItemClick. Each selection change writes
 * itemSelected on the adapter's list element, redraws that row and reports through
 * adapter.onCheckChanged.
 */
package com.dorvitra.applock.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dorvitra.applock.adapter.BreakingAlertAdapter
import com.dorvitra.applock.databinding.AdsPlacementBinding
import com.dorvitra.applock.databinding.ListofhiddenpicBinding
import com.dorvitra.applock.model.HiddenItem

/**
 * The base passes the binding's root view to RecyclerView.ViewHolder, so each subclass only keeps
 * its typed binding.
 */
sealed class BreakingAlertViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    class AdsViewHolder(val binding: AdsPlacementBinding, adapter: BreakingAlertAdapter) : BreakingAlertViewHolder(binding)

    class BreakingAlertItemViewHolder: BreakingAlertViewHolder, View.OnClickListener, View.OnLongClickListener {
        val binding: ListofhiddenpicBinding
        val adapter: BreakingAlertAdapter

        constructor(binding: ListofhiddenpicBinding, adapter: BreakingAlertAdapter) : super(binding) {
            this.binding = binding
            this.adapter = adapter
        }

        /**
         * A null argument is stored as false but is passed to onCheckChanged unchanged. If the
         * list or the element at this position is missing, hiddenItem stays null and the callback
         * still fires with it.
         */
        fun setItemSelected(itemSelected: Boolean?) {
            var hiddenItem: HiddenItem? = null
            adapter.hiddenItems?.get(absoluteAdapterPosition)?.apply {
                hiddenItem = this
                this.itemSelected = itemSelected ?: false
                adapter.notifyItemChanged(absoluteAdapterPosition)
            }
            adapter.onCheckChanged?.invoke(itemSelected, hiddenItem)
        }

        override fun onClick(v: View?) {
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            if (!adapter.selectionMode) {
                adapter.onItemClick?.let {adapter.hiddenItems?.get(absoluteAdapterPosition)?.let(it) }
            }
            else {
                // Flips the stored flag through setItemSelected, for example a selected row (true)
                // becomes false. A row whose flag is null is left alone.
                adapter.hiddenItems?.get(absoluteAdapterPosition)?.itemSelected?.let {setItemSelected(!it)}
            }

        }

        /**
         * Returning false leaves the long press unconsumed while already in selection mode, so the
         * framework may still treat the press as a click.
         */
        override fun onLongClick(v: View?): Boolean {
            if (adapter.selectionMode) {
                return false
            }
            else {
                adapter.selectionMode = true
                setItemSelected(true)
                // Rebinds every row, not just this one, because all rows change look once
                // selection mode starts.
                adapter.notifyDataSetChanged()
            }
            return true
        }

    }


}

/*
 * Makes a long press start or extend multi-selection. It flips the pressed row's check box,
 * updates the adapter's selection for that position, and calls notifyDataSetChanged so every row
 * rebinds. The argument order of each constructor decides which object lands in "first", and
 * onLongClick dispatches on that type. Only the hidden-file adapters also set selectionMode and
 * report true to their callback.
 */
package com.dorvitra.hidemedia.main.adapter

import android.view.View

/**
 * Long click listener that toggles the selection of an item; for the hidden file
 * adapters it also switches on the selection mode.
 */
class AdapterItemLongClickListener private constructor(
    private val first: Any,
    private val second: Any,
    private val position: Int,
) : View.OnLongClickListener {

    /**
     * The hidden-file constructors pass the adapter first, while the gallery-picker constructors
     * pass the holder first; the when in onLongClick depends on this order to tell the cases
     * apart.
     */
    constructor(
        adapter: FileHiderAdapter,
        holder: FileHiderAdapter.ViewHolder,
        position: Int,
    ) : this(adapter as Any, holder as Any, position)

    constructor(
        adapter: FileHiderListAdapter,
        holder: FileHiderListAdapter.ViewHolder,
        position: Int,
    ) : this(adapter as Any, holder as Any, position)

    constructor(
        holder: GalleryPickerAdapter.ViewHolder,
        adapter: GalleryPickerAdapter,
        position: Int,
    ) : this(holder as Any, adapter as Any, position)

    constructor(
        holder: GalleryPickerListviewAdapter.ViewHolder,
        adapter: GalleryPickerListviewAdapter,
        position: Int,
    ) : this(holder as Any, adapter as Any, position)

    override fun onLongClick(view: View): Boolean {
        return when (this.first) {
            is FileHiderAdapter -> {
                val holder = this.second as FileHiderAdapter.ViewHolder
                // If selection mode is already on, the long press is not consumed and nothing is
                // toggled.
                if (this.first.selectionMode) {
                    false
                } else {
                    this.first.selectionMode = true
                    // The check box state decides the toggle: a checked row is deselected and
                    // unchecked, an unchecked one is selected and checked.
                    if (holder.checkBox.isChecked) {
                        this.first.deselectItem(this.position)
                        holder.checkBox.isChecked = false
                    } else {
                        this.first.selectItem(this.position)
                        holder.checkBox.isChecked = true
                    }
                    // Rebinds every row, not just this one, so all rows reflect the new selection
                    // and mode.
                    this.first.notifyDataSetChanged()
                    // Tells the owner that selection mode is now on; a null callback is skipped.
                    this.first.onItemClickCallback?.invoke(true)
                    true
                }
            }

            is FileHiderListAdapter -> {
                val holder = this.second as FileHiderListAdapter.ViewHolder
                // Unlike FileHiderAdapter, this toggles and sets the mode on every long press,
                // even when selection mode is already on.
                this.first.selectionMode = true
                if (holder.checkBox.isChecked) {
                    this.first.deselectItem(this.position)
                    holder.checkBox.isChecked = false
                } else {
                    this.first.selectItem(this.position)
                    holder.checkBox.isChecked = true
                }
                this.first.notifyDataSetChanged()
                this.first.selectionModeListener?.invoke(true)
                true
            }

            is GalleryPickerAdapter.ViewHolder -> {
                // Gallery-picker long presses only toggle the selection; they do not set any
                // selection mode or callback.
                val adapter = this.second as GalleryPickerAdapter
                if (this.first.checkBox.isChecked) {
                    adapter.deselectItem(this.position)
                    this.first.checkBox.isChecked = false
                } else {
                    adapter.selectItem(this.position)
                    this.first.checkBox.isChecked = true
                }
                adapter.notifyDataSetChanged()
                true
            }

            else -> {
                // The constructors leave the list-view holder as the only other possible type
                // here, so these casts match.
                val holder = this.first as GalleryPickerListviewAdapter.ViewHolder
                val adapter = this.second as GalleryPickerListviewAdapter
                if (holder.checkBox.isChecked) {
                    adapter.deselectItem(this.position)
                    holder.checkBox.isChecked = false
                } else {
                    adapter.selectItem(this.position)
                    holder.checkBox.isChecked = true
                }
                adapter.notifyDataSetChanged()
                true
            }
        }
    }
}

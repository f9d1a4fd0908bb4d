package com.dorvitra.hidemedia.main.adapter

import android.view.View

/**
 * Click listener for an item of [GalleryPickerAdapter].
 * With mode 0 a tap flips the check box and the selection; otherwise the selection follows the check box state.
 */
class GalleryPickerClickListener(
    private val holder: GalleryPickerAdapter.ViewHolder,
    val adapter: GalleryPickerAdapter,
    private val position: Int,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // In mode 0 the check box is flipped by hand. Other modes read isChecked as the new state,
        // which a CheckBox sets before calling its listener.
        if (mode == 0) {
            if (this.holder.checkBox.isChecked) {
                this.adapter.deselectItem(position)
                holder.checkBox.isChecked = false
            } else {
                this.adapter.selectItem(position)
                holder.checkBox.isChecked = true
            }
        } else {
            if (this.holder.checkBox.isChecked) {
                this.adapter.selectItem(position)
            } else {
                this.adapter.deselectItem(position)
            }
        }
    }
}

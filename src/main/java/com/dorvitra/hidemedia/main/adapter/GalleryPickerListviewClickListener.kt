package com.dorvitra.hidemedia.main.adapter

import android.view.View

/**
 * Click listener for an item of [GalleryPickerListviewAdapter].
 * With mode 0 a tap flips the check box and the selection; otherwise the selection follows the check box state.
 */
class GalleryPickerListviewClickListener(
    private val holder: GalleryPickerListviewAdapter.ViewHolder,
    private val adapter: GalleryPickerListviewAdapter,
    private val position: Int,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // In mode 0 the check box is flipped by hand. Other modes read isChecked as the new state,
        // which a CheckBox already updates before calling its listener.
        if (mode == 0) {
            if (this.holder.checkBox.isChecked) {
                adapter.deselectItem(position)
                holder.checkBox.isChecked = false
            } else {
                adapter.selectItem(position)
                holder.checkBox.isChecked = true
            }
        } else {
            if (this.holder.checkBox.isChecked) {
                adapter.selectItem(position)
            } else {
                adapter.deselectItem(position)
            }
        }
    }
}

/*
 * Kind 0 clears the current selection before applying the checkbox state to every item and the
 * label. Kind 1 hides selected files only when some exist. All other kinds run the options action.
 */
package com.dorvitra.hidemedia.main.ui.fragments

import android.view.View

class GalleryPickerClickListener(private val fragment:GalleryPickerFragment,private val kind:Int): View.OnClickListener{
    override fun onClick(v: View?) {
        when(kind){
            0 ->{
            (fragment.binding?.checkBox?.isChecked ?: false).let {
                fragment.resetSelection()
                fragment.setAllSelected(it)
                fragment.setSelectAllLabel(it)
            }
            }
            1 -> {
                if (fragment.hasSelection) {
                    fragment.hideSelectedFiles()
                }
            }
    else ->
    fragment.onOptionClick()
        }

    }
}

/*
 * Kind 0 mirrors the checkbox state into select-all on the adapter and its label, treating a
 * missing binding as unchecked; any other kind hides the selected files only when something is
 * selected.
 */
package com.dorvitra.hidemedia.main.ui.fragments

import android.view.View

class GalleryDocExtensionClickListener(private val fragment:GalleryDocExtensionFragemnt,
                                       private val kind:Int): View.OnClickListener{
    override fun onClick(v: View?) {
        when(kind){
            0 -> {
            (fragment.binding?.checkBox?.isChecked ?: false).let {
                fragment.adapter?.setAllSelected(it)
                fragment.setSelectAllLabel(it)
            }
        }
            else -> {
            if (fragment.hasSelection) {
                fragment.hideSelectedFiles()
            }
        }
        }
    }
}

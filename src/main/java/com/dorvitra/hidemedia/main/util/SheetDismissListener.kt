/*
 * Click listener that cancels the BottomSheetDialog handed to it at construction when the bound
 * view is tapped; both branches of the kind switch cancel the same sheet.
 */
package com.dorvitra.hidemedia.main.util

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class SheetDismissListener : View.OnClickListener{
    private val sheetDialog: BottomSheetDialog
    private val kind: Int
    internal constructor(sheetDialog : BottomSheetDialog, kind: Int){
        this.sheetDialog = sheetDialog
        this.kind = kind

    }
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                sheetDialog.cancel()
            }

            else -> {
                sheetDialog.cancel()
            }
        }

    }
}

package com.dorvitra.applock.activity

import android.content.DialogInterface

/**
 * [DialogInterface.OnClickListener] that invokes the supplied callback with `true`
 * (`type=0`) or `false` (any other type) and the dialog.
 */
class BooleanResultDialogListener(
    val listener: ((Boolean, DialogInterface) -> Unit)?,
    val type: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            // `which` is ignored, so the result depends only on type. A null listener makes the
            // click do nothing.
            0 -> listener?.invoke(true, dialog)
            else -> listener?.invoke(false, dialog)
        }
    }
}

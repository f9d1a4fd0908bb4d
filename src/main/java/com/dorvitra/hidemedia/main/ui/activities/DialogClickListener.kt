/*
 * Forwards a dialog button click to an ADialogClicked callback according to the mode fixed at
 * construction. A mode equal to BaseActivity.defaultValue calls onGrant, and every other mode
 * calls onDeny. The index of the clicked button is not used.
 */
package com.dorvitra.hidemedia.main.ui.activities

import android.content.DialogInterface
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity.ADialogClicked

class DialogClickListener(listener: ADialogClicked, mode: Int) :
    DialogInterface.OnClickListener {
    private val listener: ADialogClicked
    private val mode: Int
    override fun onClick(di: DialogInterface, i: Int) {
        when (mode) {
            BaseActivity.defaultValue -> {
                listener.onGrant(di)
            }
            else -> {
                listener.onDeny(di)
            }
        }
    }

    init {
        this.listener = listener
        this.mode = mode
    }
}

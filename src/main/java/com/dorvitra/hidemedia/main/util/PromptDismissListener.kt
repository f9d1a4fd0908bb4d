/*
 * Click listener that cancels the dialog held by a ConfirmationPromptClass when its view is
 * tapped; the kind value is stored, but every branch cancels.
 */
package com.dorvitra.hidemedia.main.util

import android.view.View

class PromptDismissListener : View.OnClickListener {
    private val owner: ConfirmationPromptClass
    private val kind: Int

    internal constructor(instance: ConfirmationPromptClass, kind: Int ){
        owner = instance
        this.kind = kind

    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                owner.dialog?.cancel()
            }

            else -> {
                owner.dialog?.cancel()
            }
        }

    }
}

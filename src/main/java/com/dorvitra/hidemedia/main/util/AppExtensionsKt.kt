package com.dorvitra.hidemedia.main.util

import android.content.Context
import android.widget.Toast

/**
 * The receiver is nullable and is passed to Toast.makeText as is. The default duration is
 * LENGTH_SHORT.
 */
fun Context?.showToast(message: String?, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, length).show()
}

/**
 * Two-argument form for callers that are not themselves a Context.
 */
fun showToast(context: Context, message: String) {
    context.showToast(message)
}

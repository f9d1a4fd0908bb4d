/*
 * A TextWatcher whose callbacks have no effect; onTextChanged converts the text to a string and
 * discards the result.
 */
package com.dorvitra.applock.service

import android.text.Editable
import android.text.TextWatcher

class TextUpdateListener : TextWatcher {
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        charSequence.toString()
    }

    override fun afterTextChanged(editable: Editable?) {
        // Do Nothing
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // Do Nothing
    }

}

package com.dorvitra.applock.helper

import android.view.View

// mode 0 reports the app as not to be locked, any other mode as to be locked
class NewAppWindowClickListener(val window: NewAppInstalledWindow, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            // With a null packageName the click returns without a callback.
            0     -> window.callBack?.invoke(false, window.packageName ?: return)
            else  -> window.callBack?.invoke(true, window.packageName ?: return)
        }

    }
}

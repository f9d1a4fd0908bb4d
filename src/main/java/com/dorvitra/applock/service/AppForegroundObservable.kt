package com.dorvitra.applock.service

import android.content.Context

class AppForegroundObservable(private val context: Context) {

    /**
     * Null until something assigns it, since this class never sets it.
     */
    var foregroundPackage: String? = null

}

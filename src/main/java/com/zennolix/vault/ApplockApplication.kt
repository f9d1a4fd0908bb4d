/*
 * Application class for a Hilt-enabled app that installs MultiDex on creation and calls
 * CalldoradoPermissionHandler.a, logging and printing any RuntimeException from that call so it
 * does not end startup.
 */
package com.zennolix.vault

import android.content.Context
import androidx.multidex.MultiDex
import app.ads.Logger
import com.calldorado.Calldorado
import com.calldorado.permissions.CalldoradoPermissionHandler
import com.dorvitra.hidemedia.MainApplication
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
open class ApplockApplication : MainApplication() {

    /**
     * Only forwards to the superclass; the override adds no behaviour of its own.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        try {
            CalldoradoPermissionHandler.a(this, null, null)
        } catch (e: RuntimeException) {
            Logger.log(Calldorado.a, e.message)
            e.printStackTrace()
        }
    }
}

/*
 * Hilt application class whose onCreate just prints a start-up line after super.onCreate().
 */
package com.dorvitra.hidemedia

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
open class MainApplication : Hilt_MainApplication() {

    override fun onCreate() {
        super.onCreate()
        println("CALLDORADO ApplockApplication CDO start on MainApplication ")
    }
}

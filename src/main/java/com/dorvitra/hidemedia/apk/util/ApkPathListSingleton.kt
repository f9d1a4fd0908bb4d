/*
 * Holds two mutable, process-wide APK path lists, exposed as static fields; null means unset.
 */
package com.dorvitra.hidemedia.apk.util

import com.dorvitra.hidemedia.main.db.apkentity.ApkPath

object ApkPathListSingleton {
    @JvmField
    var pathList: List<ApkPath>? = null
    @JvmField
    var pendingPathList: List<ApkPath>? = null
}

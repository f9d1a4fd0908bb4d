/*
 * Top-level helpers used across the app: view visibility shortcuts, permission checks that treat
 * versions below Android 6 as granted, a usage-access check through AppOpsManager, media path
 * lookup, theme drawable selection, password box backgrounds and StringBuilder editing. The
 * functions are independent and share no state apart from the mutable packageWhitelist.
 */
package com.dorvitra.applock.service

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.dorvitra.applock.R
import com.dorvitra.applock.model.App

/**
 * A reassignable top-level list of two package names, visible to the whole module.
 */
var packageWhitelist: List<String> = listOf(
    "com.whatsapp",
    "com.instagram.android"
)

internal fun StringBuilder.isShorterThan(min: Int): Boolean {
    return length < min
}

/**
 * Returns the media DATA column of the first row, or null when there is no row or no such column;
 * only when the resolver returns no cursor does it fall back to uri.path. The cursor is closed
 * before returning.
 */
fun getFilePathFromUri(context: Context, uri: Uri): String? {
    val projection = arrayOf(MediaStore.Images.Media.DATA)

    val cursor = context.contentResolver.query(uri, projection, null, null, null)
    return if (cursor != null) {
        val columnName = projection[0]
        val columnIndex = cursor.getColumnIndex(columnName)
        val path = if (cursor.moveToFirst() && columnIndex >= 0) cursor.getString(columnIndex) else null
        cursor.close()
        path
    } else {
        uri.path
    }
}

/**
 * index selects one of twelve theme drawables, so only 0 to 11 are valid; anything else throws
 * ArrayIndexOutOfBoundsException.
 */
internal fun getThemeDrawable(context: Context, index: Int): Drawable? {
    return ContextCompat.getDrawable(
        context, intArrayOf(
            R.drawable.ic_theme_1,
            R.drawable.ic_theme_2,
            R.drawable.ic_theme_3,
            R.drawable.ic_theme_4,
            R.drawable.ic_theme_5,
            R.drawable.ic_theme_6,
            R.drawable.ic_theme_7,
            R.drawable.ic_theme_8,
            R.drawable.ic_theme_9,
            R.drawable.ic_theme_10,
            R.drawable.ic_theme_11,
            R.drawable.ic_theme_12
        )[index]
    )
}

internal fun View.hide() {
    visibility = View.GONE
}

internal fun Context.hasCameraPermission(): Boolean {
    // Runtime permissions start at API 23, so older versions count as granted.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
}

internal fun Context.canDrawOverlays(): Boolean {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)
}

/**
 * Same result as canDrawOverlays, written as an if expression.
 */
internal fun Context.canDrawOverlaysOrOld(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.canDrawOverlays(this) else true
}

fun Context.hasUsageStatsPermission(): Boolean {
    val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    val mode = appOps.checkOpNoThrow(
        "android:get_usage_stats",
        Process.myUid(),
        this.packageName
    )
    // Only MODE_ALLOWED counts, so MODE_DEFAULT or MODE_IGNORED returns false.
    return mode == AppOpsManager.MODE_ALLOWED
}

fun MaterialTextView.setPasswordBackground(isEntered: Boolean, context: Context?) {
    val existingDrawable = this.background
    // With a null context the background is left as it was.
    if (context != null) {
        this.background = if (isEntered) {
            context?.let { ContextCompat.getDrawable(it, R.drawable.ic_enterd_passwor_backgrond_icon) }
        } else {
            context?.let { ContextCompat.getDrawable(it, R.drawable.ic_blank_password_background_icon) }
        }
    }
}

fun java.lang.StringBuilder.deleteLastChar() {
    // Does nothing on an empty builder.
    if (this.length > 0) {
        this.delete(this.length - 1, this.length)
    }
}

/**
 * Sets isLocked on each App in place and returns a new list holding the same objects, so the
 * source list sees the change too.
 */
fun List<App>.markLockState(value: Boolean): List<App> {
    val list = java.util.ArrayList<App>()
    this.forEach{
        it.apply {
            isLocked = value
            list.add(this)
        }
    }
    return list
}

fun View.show2() {
    visibility = View.VISIBLE
}

fun Context.showToast(message: String?) {
    return Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visibilityVisible() {
    visibility = View.VISIBLE
}

fun View.visibilityGone() {
    visibility = View.GONE
}

fun StringBuilder.removeLastChar() {
    deleteLastChar()
}

fun hasLength(text: CharSequence, n: Int): Boolean {
    return text.length == n
}

/**
 * Whether a service of this class runs in this process's app; getRunningServices still lists the
 * caller's own services.
 */
@Suppress("DEPRECATION")
fun Context.isMyServiceRunning(serviceClass: Class<*>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
    // Int.MAX_VALUE lifts the count limit so every listed service is compared by class name.
    return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
}

/*
 * Gives the app's activities shared permission helpers: checks for usage-stats access, camera and
 * overlay rights, a reusable confirm dialog, a shortcut to this app's system settings page, and a
 * phone-state request that leads into an overlay prompt. Subclasses call these from their own
 * screens. showConfirmDialog keeps one builder across calls, and the phone-state flow runs only
 * while DataHubConstant.launchCount is low enough.
 */
package com.dorvitra.applock.activity

import android.Manifest
import android.app.AppOpsManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.calldorado.ui.debug_dialog_items.debug_fragments.f_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dorvitra.applock.R
import engine.app.server.v2.DataHubConstant

open class BaseActivity : AppCompatActivity() {
    /**
     * Request code sent with the phone-state request; a subclass that handles the result must
     * match on this value.
     */
    val requestCode = 10001
    /**
     * Created on the first showConfirmDialog call and reused after that, so each call overwrites
     * the previous title, message, background and buttons.
     */
    private var dialogBuilder: MaterialAlertDialogBuilder? = null

    fun hasUsageStatsPermission(): Boolean {
        val appOpsManager = getSystemService(APP_OPS_SERVICE) as AppOpsManager
        val mode: Int
        // checkOpNoThrow returns a mode instead of throwing; only MODE_ALLOWED counts, so
        // MODE_DEFAULT, MODE_IGNORED or MODE_ERRORED all give false.
        mode =
            appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Generic function to show a confirm Dialog
     */
    fun showConfirmDialog(
        title: String?,
        message: String?,
        callback: ((allow: Boolean, dialog : DialogInterface) -> Unit)?
    ) {
        if (dialogBuilder == null) {
            dialogBuilder = MaterialAlertDialogBuilder(this)
        }
        dialogBuilder?.apply {
            background = ContextCompat.getDrawable(this@BaseActivity, R.drawable.lollipop_permission_bg)
            setTitle(title)
            setMessage(message)
            // Both buttons share the caller's callback, and the listener learns which button fired
            // from the tag: 0 for positive, 1 for negative.
            setPositiveButton(
                R.string.ok,
                BooleanResultDialogListener(callback, 0))
            setNegativeButton(
                R.string.pindi_cancel,
                BooleanResultDialogListener(
                    callback, 1
                )
            )
        }
            ?.create()
            ?.show()
    }

    /**
     * Opens this app's details page in the system settings.
     */
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package: URI with this app's name points the details screen at this app.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Requests the phone state permission; once it is granted, asks the user to allow drawing over other apps if that is still missing.
     */
    fun requestPhoneStatePermission() {
        Log.d("TAG", "initCallDoRado: " + DataHubConstant.launchCount)
        // Runs only while launchCount is at most 4; at 5 or more nothing happens. Phone state is
        // requested first. The overlay dialog appears only when phone state is already granted and
        // overlays are still off. Below API 23 both conditions are false, so nothing is shown.
        if (DataHubConstant.launchCount <= 4) if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED)
        ) ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.READ_PHONE_STATE),
            requestCode
        ) else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this))
        ) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(resources.getString(com.dorvitra.hidemedia.R.string.overlay_permission))
            builder.setMessage(resources.getString(com.dorvitra.hidemedia.R.string.overlay_permission_subtext))
            // Not cancelable, so the dialog closes only through one of its two buttons.
            builder.setCancelable(false)
            builder.setPositiveButton(
                resources.getString(com.dorvitra.hidemedia.R.string.ok),
                MultiActionDialogListener(this)
            )
            builder.setNegativeButton(
                resources.getString(com.dorvitra.hidemedia.R.string.cancel), f_2.e
            )
            val alertDialog = builder.create()
            alertDialog.show()
        }
    }

    fun hasCameraPermission(): Boolean {
        // Below API 23 permissions are granted at install time, so the check is skipped and the
        // result is true.
        return Build.VERSION.SDK_INT < 23 || checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks if the app can draw on top of other apps in this SDK level.
     *
     * @return true when drawing over other apps is allowed
     */
    fun canDrawOverlays(): Boolean {
        // Before API 23 drawing over other apps needs no runtime grant, so true is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(this)
        } else true
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

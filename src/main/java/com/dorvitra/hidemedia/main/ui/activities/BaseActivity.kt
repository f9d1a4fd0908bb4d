/*
 * Provides a shared base for activities with a single tracked progress dialog, soft keyboard
 * hiding and full-screen ads. It also re-applies the saved language on every onCreate. For
 * storage, it requests all-files access on Android 11 and later, or WRITE_EXTERNAL_STORAGE below
 * that. When a permission request returns and access is still missing, it shows a grant/deny
 * dialog whose buttons go through DialogClickListener to an ADialogClicked callback.
 */
package com.dorvitra.hidemedia.main.ui.activities

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.PersistableBundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.quantum.cleanboost.main.preferences.AppPreference
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.util.Util
import dagger.hilt.android.AndroidEntryPoint
import engine.app.adshandler.AHandler
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
open class BaseActivity @Inject constructor() : Hilt_BaseActivity() {
    /**
     * Holds at most one progress dialog at a time; showProgressDialog replaces it and
     * dismissProgressDialog closes it.
     */
    var progressDialog: Dialog? = null
    /**
     * Shared by requestStoragePermission and onRequestPermissionsResult; permission results
     * carrying any other code are ignored.
     */
    val requestCode = 100

    fun showAd(activity: Activity){
        AHandler.getInstance()
            .showFullAd(activity, false)
    }

    /**
     * Any earlier dialog is dismissed first, because reassigning the field would otherwise leave
     * it on screen with no reference to close it; failures are only logged.
     */
    fun showProgressDialog() {
        try {
            if (progressDialog != null) progressDialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            progressDialog = Dialog(this@BaseActivity)
            progressDialog!!.setContentView(R.layout.progress_dialoag_layout)
            if (progressDialog!!.window != null) {
                progressDialog!!.window!!
                        .setBackgroundDrawableResource(android.R.color.transparent)
            }
            // Not cancelable, so the user cannot dismiss it; only dismissProgressDialog closes it.
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On Android 11 and later, this opens the all-files access screen for this package. If that
     * throws, it falls back to the general all-files access list. Both outcomes arrive through
     * onActivityResult rather than onRequestPermissionsResult.
     */
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val intent =
                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse(String.format("package:%s", applicationContext.packageName))
                startActivityForResult(intent, requestCode)
            } catch (e: Exception) {
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                startActivityForResult(intent, requestCode)
            }
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                requestCode
            )
        }
    }

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
    }

    fun hideKeyBoard(mView: View?) {
        // A null view is a no-op; otherwise the keyboard attached to that view's window is hidden.
        if (mView == null) return
        val method: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        method.hideSoftInputFromWindow(mView.windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("dasdad", "sdcs oncreate")
        // Runs right after super.onCreate, so every activity derived from this one picks up the
        // saved language on creation.
        processConfiguration()
    }

    /**
     * With no saved position, the configuration is left as it is. Otherwise the position indexes
     * Util.getLanguageCodes. Unlike LanguageCheckListener, this also changes the process default
     * locale.
     */
    fun processConfiguration() {
        val appPreference = AppPreference(this)
        val pos: Int? = appPreference.getSelectedLangPos()
        if (pos != null) {
            Log.d("dasdad", "sdcs" + Util.getLanguageCodes(this)[pos])
            val res = resources
            val dm = res.displayMetrics

            // Retrieve the configuration
            val conf = res.configuration

            // Set the locale to the desired language
            val locale = Locale(Util.getLanguageCodes(this)[pos]) // Use the desired language code
            Locale.setDefault(locale)
            conf.setLocale(locale)

            // Apply the updated configuration
            res.updateConfiguration(conf, dm)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array means the request was interrupted; it is ignored, like
        // results for other codes.
        if (grantResults.size <= 0 || requestCode != this.requestCode) {
            return
        }
        // The decision uses the real permission state rather than grantResults, which also covers
        // the Android 11 all-files case.
        if (!hasStoragePermission()) {
            val header: String
            // After a denial, a true rationale means the system dialog can still be shown. False
            // means further requests are blocked, so a different message is used.
            header =
                if (shouldShowRationale(permissions)) resources.getString(R.string.permission_header) else resources.getString(
                    R.string.dont_ask_permission_header
                )
            val grant: String = resources.getString(R.string.grant)
            val deny: String = resources.getString(R.string.deny)
            val listener: ADialogClicked = object : ADialogClicked {
                override fun onDeny(diale: DialogInterface?) {
                    diale?.dismiss()
                }

                override fun onGrant(diale: DialogInterface?) {
                    // When the system dialog can no longer appear, the app details settings screen
                    // is opened with code 200. Otherwise permissions are requested again with the
                    // shared code, which comes back into this method.
                    if (!shouldShowRationale(permissions)) {
                        val i = Intent()
                        i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        i.data =
                            Uri.fromParts("package", this@BaseActivity.packageName, null)
                        startActivityForResult(i, 200)
                    } else {
                        requestPermissions(permissions, this@BaseActivity.requestCode)
                    }
                    diale?.dismiss()
                }
            }
            val alert: AlertDialog.Builder =
                AlertDialog.Builder(this, R.style.AlertDialogCustom)
            // The positive button is built with mode defaultValue (0), which calls onGrant. The
            // negative button uses mode 1, which calls onDeny.
            alert.setIcon(android.R.drawable.ic_dialog_alert)
            .setMessage("" + header)
                .setCancelable(true).setPositiveButton(
                    grant,
                    DialogClickListener(listener, defaultValue)
                )
                .setNegativeButton(deny, DialogClickListener(listener, 1))
                .setOnCancelListener(NoOpCancelListener.instance)
            val dummy = alert.create()
            try {
                dummy.setCanceledOnTouchOutside(false)
                // Skipping a finishing activity avoids showing a dialog on a window that is going
                // away; button colours are set after show() because the buttons exist only then.
                if (!isFinishing) {
                    dummy.show()
                    dummy
                        .getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                        resources.getColor(
                            R.color.black,
                            null
                        )
                    )
                    dummy
                        .getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        resources.getColor(
                            R.color.black,
                            null
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Below Android 6 storage access is granted at install, so true is returned; from Android 11
     * only all-files access counts.
     */
    fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            true
        } else ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun shouldShowRationale(perms: Array<String>): Boolean {
        var result = false
        for (perm in perms) {
            result = ActivityCompat.shouldShowRequestPermissionRationale(this, perm)
            if (result) break
        }
        return result
    }

    interface ADialogClicked {
        fun onGrant(dulog: DialogInterface?)
        fun onDeny(dialog: DialogInterface?)
    }

    companion object {
        val defaultValue = 0
        @JvmField
        var dialogState = 0
    }
}

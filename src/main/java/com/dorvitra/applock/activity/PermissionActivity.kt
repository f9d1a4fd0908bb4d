/*
 * Walks the user through granting overlay, usage-access and camera permissions, and relabels each
 * card's button as allowed once its check passes. Pressing grant sets grantRequested and starts
 * requestNextPermission, which asks for the first missing permission in the order overlay, usage
 * access, camera, and then finishes the activity. Each return path re-enters checkPermissionState:
 * the overlay screen through permissionLauncher's callback, usage-access settings through
 * onResume, and the camera prompt through onRequestPermissionsResult. While grantRequested is
 * true, checkPermissionState calls requestNextPermission again, so the chain moves on by one
 * permission per round trip. Both skip and grant store permission_page in MyPreferences before
 * leaving or continuing.
 */
package com.dorvitra.applock.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.dorvitra.applock.R
import com.dorvitra.applock.service.hide
import com.dorvitra.applock.service.show
import com.dorvitra.applock.util.MyPreferences

class PermissionActivity : BaseActivity(), View.OnClickListener {
    /**
     * Only the grant button sets this, and nothing in this class clears it. While it is true,
     * every checkPermissionState call moves the chain on with requestNextPermission instead of
     * only refreshing labels. So after a grant tap, the answers from the per-card buttons also
     * move the chain on.
     */
    private var grantRequested: Boolean = false
    /**
     * This is registered as a field initializer because the Activity Result API needs registration
     * before the activity is started. The result is ignored, and the overlay state is read again
     * by checkPermissionState.
     */
    private val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkPermissionState()
        }

    var preferences: MyPreferences? = null

    /**
     * Stores key_checked, commits it at once and then sets breakTime to 2. It runs from
     * checkPermissionState whenever camera is already granted, so it repeats on every refresh
     * after that.
     */
    private fun saveCheckedState() {
        preferences?.editor?.putBoolean("key_checked", true)
        preferences?.editor?.commit()
        preferences?.breakTime = 2

    }

    /**
     * Refreshes the three button labels from the current permission checks and, if grantRequested
     * is set, asks for the next missing one. Example: after overlay is granted through the
     * launcher, the overlay button turns to allowed and requestNextPermission opens usage-access
     * settings. When all three pass, grant is relabelled proceed and skip is hidden; if
     * grantRequested is true, requestNextPermission has already called finish() by then.
     */
    private fun checkPermissionState() {
        Log.d("PermissionActivity", "A13 checkPermissionState $grantRequested")
        
        if (canDrawOverlays()) {
            overlayAllowButton?.text = resources.getString(R.string.allowed)
            overlayAllowButton?.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDark))
            overlayAllowButton?.setTextColor(ContextCompat.getColor(this, R.color.deep_white))
        }
        if (hasUsageStatsPermission()) {
            usageAccessButton?.text = resources.getString(R.string.allowed)
            usageAccessButton?.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDark))
            usageAccessButton?.setTextColor(ContextCompat.getColor(this, R.color.deep_white))
        }
        if (hasCameraPermission()) {
            cameraAllowButton?.text = resources.getString(R.string.allowed)
            cameraAllowButton?.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDark))
            cameraAllowButton?.setTextColor(ContextCompat.getColor(this, R.color.deep_white))
            saveCheckedState()
        }
        
        if (grantRequested) {
            requestNextPermission()
        }
        
        if (hasCameraPermission() && hasUsageStatsPermission() && canDrawOverlays()) {
            grantButton?.text = getString(R.string.proceed)
            skipButton?.hide()
        }
    }

    /**
     * Asks for exactly one missing permission per call, overlay first, so the user sees one system
     * screen at a time and the caller comes back here when it returns. If everything is granted,
     * or the device is below API 23, the activity simply finishes.
     */
    private fun requestNextPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!canDrawOverlays()) {
                // The overlay settings screen opens only after the user confirms the dialog.
                // Declining only dismisses the dialog, and nothing moves on until another tap.
                showConfirmDialog(getString(R.string.overlay_permission), getString(R.string.callrado_dailog_message)) { ok, dialog ->
                    if (ok) {
                        val intent = Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + applicationContext.packageName)
                        )
                        permissionLauncher.launch(intent, null)
                    }
                    dialog.dismiss()
                }
            } else if (!hasUsageStatsPermission()) {
                // A plain startActivity gives no result callback. Progress resumes from onResume,
                // which calls checkPermissionState once usage access is granted while camera is
                // still missing.
                startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            } else if (!hasCameraPermission()) {
                requestCameraPermission()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * If the system says a rationale should be shown, the user has denied camera before. In that
     * case a confirmed dialog calls openAppSettings instead of prompting again. Otherwise the
     * runtime prompt is raised with request code CAMERA, and the answer arrives in
     * onRequestPermissionsResult.
     */
    private fun requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA
            )
        ) {
            showConfirmDialog(getString(R.string.camera_permission), getString(R.string.camera_subtext)) { ok, dialog ->
                if (ok) {
                    openAppSettings()
                }
                dialog.dismiss()
            }
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA),
                CAMERA
            )
        }
    }

    /**
     * These are assigned in onCreate, and every use goes through a safe call, so label updates
     * made before onCreate do nothing.
     */
    private var layoutOverlay: MaterialCardView? = null
    private var skipButton: MaterialButton? = null
    private var cameraAllowButton: MaterialButton? = null
    private var phoneStateAllowButton: MaterialButton? = null
    private var usageAccessButton: MaterialButton? = null
    private var overlayAllowButton: MaterialButton? = null
    private var grantButton: TextView? = null

    /**
     * One listener serves all six buttons, chosen by view id. Only grant sets grantRequested. The
     * per-card buttons request just their own permission, so their results refresh labels and move
     * on to the next step only if grant was pressed earlier.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_skip -> {
                preferences?.editor?.putBoolean("permission_page", true)
                preferences?.editor?.commit()
                finish()
            }

            R.id.btn_grant -> {
                preferences?.editor?.putBoolean("permission_page", true)
                preferences?.editor?.commit()
                grantRequested = true
                requestNextPermission()
            }

            R.id.btn_camera_allow -> {
                if (!hasCameraPermission()) {
                    requestCameraPermission()
                }
            }

            // When a rationale is due, the user is sent to app settings after confirming.
            // Otherwise READ_PHONE_STATE and CALL_PHONE are requested together under the
            // PHONE_STATE code.
            R.id.btn_phone_state_allow -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val readPhoneStatePermission =
                        checkSelfPermission(Manifest.permission.READ_PHONE_STATE)

                    if (readPhoneStatePermission != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.READ_PHONE_STATE
                            )
                        ) {
                            showConfirmDialog("Call Log Permission", getText(R.string.dont_ask_permission_header).toString()) { ok, dialog ->
                                if (ok) {
                                    openAppSettings()
                                }
                                dialog.dismiss()
                            }
                        } else {
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf<String>(
                                    Manifest.permission.READ_PHONE_STATE,
                                    Manifest.permission.CALL_PHONE
                                ),
                                PHONE_STATE
                            )
                        }
                    }
                }
            }

            R.id.btn_usage_access -> {
                if (!hasUsageStatsPermission()) {
                    startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                }
            }

            R.id.btn_overlay_allow -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!canDrawOverlays()) {
                        showConfirmDialog(getString(R.string.overlay_permission), getString(R.string.callrado_dailog_message)) { ok, dialog ->
                            if (ok) {
                                val intent = Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + applicationContext.packageName)
                                )
                                permissionLauncher.launch(intent, null)
                            }
                            dialog.dismiss()
                        }
                    }

                }
            }
        }
    }

    /**
     * Preferences are fetched only if nothing has set them already. The views are cached in the
     * fields and all wired to this listener; their labels are first brought up to date by
     * onResume, which runs right after.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission)
        if(preferences == null){
            preferences = MyPreferences.getInstance(this)
        }
        layoutOverlay = findViewById<MaterialCardView>(R.id.layout_overlay)
        skipButton = findViewById<MaterialButton>(R.id.btn_skip)
        grantButton = findViewById<TextView>(R.id.btn_grant)
        cameraAllowButton = findViewById<MaterialButton>(R.id.btn_camera_allow)
        phoneStateAllowButton = findViewById<MaterialButton>(R.id.btn_phone_state_allow)
        usageAccessButton = findViewById<MaterialButton>(R.id.btn_usage_access)
        overlayAllowButton = findViewById<MaterialButton>(R.id.btn_overlay_allow)

        grantButton?.setOnClickListener(this)
        skipButton?.setOnClickListener(this)
        cameraAllowButton?.setOnClickListener(this)
        phoneStateAllowButton?.setOnClickListener(this)
        overlayAllowButton?.setOnClickListener(this)
        usageAccessButton?.setOnClickListener(this)
        // The overlay card is shown only on API 23 and above, the same version gate that
        // requestNextPermission uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layoutOverlay?.show()
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The result arrays are empty when a request is interrupted, so this check guards
        // grantResults[0].
        if (permissions.isNotEmpty()) {
            // Only the CAMERA code is handled. A grant relabels the camera button and, on API 23
            // and above, saves the checked state and runs checkPermissionState again. If grant
            // started the chain and all three are now allowed, that call finishes the activity
            // through requestNextPermission.
            if (requestCode == CAMERA) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraAllowButton?.text = resources.getString(R.string.allowed)
                    cameraAllowButton?.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDark))
                    cameraAllowButton?.setTextColor(ContextCompat.getColor(this, R.color.deep_white))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        saveCheckedState()
                        checkPermissionState()
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        /**
         * These request codes only need to differ from each other so the two kinds of answer can
         * be told apart.
         */
        private const val CAMERA = 1001
        private const val PHONE_STATE = 1002
    }

    /**
     * This runs on first display and after returning from any settings screen, so the labels also
     * pick up permissions granted outside the app.
     */
    override fun onResume() {
        Log.d("PermissionActivity", "A13 onResume ${hasCameraPermission()}")
        // Every granted permission is relabelled here, checked in the order camera, usage,
        // overlay.
        if (hasCameraPermission()) {
            cameraAllowButton?.text = resources.getString(R.string.allowed)
            cameraAllowButton?.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDark))
            cameraAllowButton?.setTextColor(ContextCompat.getColor(this, R.color.deep_white))
        }
        if (hasUsageStatsPermission()) {
            usageAccessButton?.text = resources.getString(R.string.allowed)
            usageAccessButton?.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDark))
            usageAccessButton?.setTextColor(ContextCompat.getColor(this, R.color.deep_white))
        }
        if (canDrawOverlays()) {
            overlayAllowButton?.text = resources.getString(R.string.allowed)
            overlayAllowButton?.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDark))
            overlayAllowButton?.setTextColor(ContextCompat.getColor(this, R.color.deep_white))
        }
        if (hasCameraPermission() && hasUsageStatsPermission() && canDrawOverlays()) {
            grantButton?.text = getString(R.string.proceed)
            skipButton?.hide()
        }
        // Usage granted with camera still missing is the state after coming back from usage-access
        // settings during the chain; checkPermissionState then asks for camera if grantRequested
        // is set. Overlay and camera are not driven from here, because they return through
        // permissionLauncher and onRequestPermissionsResult.
        if(hasUsageStatsPermission() && !hasCameraPermission()){
            Log.d("AppLockFragment", "A13 onActivityResult 1234")
            checkPermissionState()
        }
        super.onResume()
    }





}

/*
 * Settings screen for the break-in alert. A three-step seek bar picks a break time, which is
 * stored through MyPreferences. A switch stores the "key_checked" flag, and that flag may be on
 * only while the camera permission is granted. Turning the switch on without the permission either
 * shows a confirm dialog that leads to app settings or requests CAMERA with code 1001; the result
 * returns in onRequestPermissionsResult and goes through setToggleState. Every change to either
 * control resets the break-in count to 0.
 */
package com.dorvitra.applock.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import app.ads.ClickHandler
import com.google.android.material.appbar.MaterialToolbar
import com.dorvitra.applock.R
import com.dorvitra.applock.util.MyPreferences
import engine.app.adshandler.AHandler

class BreakingAlertSetting : BaseActivity() {
    private var toggleSwitch: SwitchCompat? = null
    private var preferences: MyPreferences? = null
    private var toolbar: MaterialToolbar? = null
    private var breakSeekBar: SeekBar? = null
    /**
     * Seek bar index, always one less than the stored break time.
     */
    private var breakTimeIndex = DEFAULT_BREAK_INDEX

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.breakingalert_setting)
        if (preferences == null) {
            preferences = MyPreferences.getInstance(this)
        }
        toolbar = findViewById(R.id.setting_page_toolbar)
        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener(ClickHandler(this))
        if (preferences != null) {
            // The stored break time starts at 1 and the seek bar starts at 0; with nothing stored,
            // the default 2 gives index 1.
            breakTimeIndex = preferences!!.preferences.getInt("break_time_key", 2) - 1
        }
        toggleSwitch = findViewById(R.id.toggleButton)
        breakSeekBar = findViewById(R.id.seekbar)
        breakSeekBar!!.progress = breakTimeIndex
        breakSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Maps the index back to the stored value: index 0 stores 1, index 1 stores 2,
                // index 2 stores 3. Any other progress stores nothing, but the count is still
                // reset.
                when (progress) {
                    0 -> preferences?.setBreakTime(1)
                    1 -> preferences?.setBreakTime(2)
                    2 -> preferences?.setBreakTime(3)
                }
                preferences?.setBreakinCount(0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // The saved flag is shown only if camera access is still granted; otherwise the switch and
        // the saved flag are both forced off.
        if (hasCameraPermission()) {
            if (preferences != null) {
                setToggleState(preferences!!.preferences.getBoolean("key_checked", false))
            }
        } else {
            setToggleState(false)
        }
        // Attached after the initial state is set, so restoring that state does not start the
        // permission flow.
        toggleSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            onCameraToggleChanged(buttonView, isChecked)
        }
        val layout = findViewById<LinearLayout>(R.id.adsbanner)
        layout.addView(AHandler.getInstance().getBannerView(this))
    }

    fun onCameraToggleChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (hasCameraPermission()) {
            setToggleState(isChecked)
        } else {
            // Turning the switch off here fires this listener again with false, and that call ends
            // at the return below without prompting.
            setToggleState(false)
            if (!isChecked) return
            // When the system says a rationale is due, a dialog offers the app settings page;
            // otherwise the runtime request is made directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                showConfirmDialog(
                    getString(R.string.camera_permission),
                    getString(R.string.camera_subtext)
                ) { allow, dialog ->
                    if (allow) openAppSettings()
                    dialog.dismiss()
                }
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    1001
                )
            }
        }
    }

    private fun setToggleState(isChecked: Boolean) {
        // Returns early only when both are null; each one that is present is updated on its own.
        if (toggleSwitch == null && preferences == null) {
            return
        }
        if (toggleSwitch != null) {
            toggleSwitch!!.isChecked = isChecked
        }
        if (preferences != null) {
            preferences!!.editor.putBoolean("key_checked", isChecked)
            preferences!!.editor.commit()
        }
        if (preferences != null) {
            // Any change to the alert switch restarts the break-in count at 0.
            preferences!!.setBreakinCount(0)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1001 -> {
                var didPermit = false
                // An empty result array, as when the request is interrupted, counts as denied and
                // turns the switch off.
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    didPermit = true
                }
                setToggleState(didPermit)
            }
        }
    }

    companion object {
        private const val DEFAULT_BREAK_INDEX = 0
    }
}

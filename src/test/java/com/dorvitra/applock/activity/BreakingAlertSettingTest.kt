/*
 * Robolectric test of the BreakingAlertSetting screen. Turning on the switch asks for the camera
 * permission and only takes effect once the grant arrives. Moving the seek bar stores a break time
 * one above its progress. The toolbar's back button finishes the screen.
 */
package com.dorvitra.applock.activity

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.widget.ImageButton
import android.widget.SeekBar
import androidx.appcompat.widget.SwitchCompat
import com.dorvitra.applock.R
import com.google.android.material.appbar.MaterialToolbar
import com.dorvitra.applock.util.MyPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BreakingAlertSettingTest {

    @Before
    fun resetPreferences() {
        // Clears the MyPreferences singleton, so an instance cached by an earlier test is not
        // reused.
        MyPreferences.instance = null
    }

    @Test
    fun cameraSwitchAsksForTheCameraAndTheSettingsAreStored() {
        val activity = Robolectric.buildActivity(BreakingAlertSetting::class.java).setup().get()
        val prefs = MyPreferences.getInstance(activity).preferences
        val toggle = activity.findViewById<SwitchCompat>(R.id.toggleButton)
        val seekBar = activity.findViewById<SeekBar>(R.id.seekbar)
        // The seek bar starts at progress 1.
        assertEquals(1, seekBar.progress)

        toggle.performClick()
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // The click only requests the permission, so the switch stays off until the result comes
        // back.
        assertFalse(toggle.isChecked)
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // Delivers the grant with request code 1001, which must be the code the activity checks,
        // so the switch turns on and key_checked is stored.
        activity.onRequestPermissionsResult(1001, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(toggle.isChecked)
        assertTrue(prefs.getBoolean("key_checked", false))

        seekBar.progress = 2
        // Each move stores progress plus one: progress 2 stores 3, and progress 0 stores 1.
        assertEquals(3, prefs.getInt("break_time_key", 0))
        seekBar.progress = 0
        assertEquals(1, prefs.getInt("break_time_key", 0))

        // the toolbar's back button closes the screen
        val toolbar = activity.findViewById<MaterialToolbar>(R.id.setting_page_toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }
}

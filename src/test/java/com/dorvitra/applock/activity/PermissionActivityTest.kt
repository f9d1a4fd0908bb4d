/*
 * Walks the permission screen through two states. With overlay and usage access denied, tapping
 * grant records that the page was seen and asks in a dialog. It then sends the user to overlay
 * settings for a result and, once that returns with the permission, moves on to usage-access
 * settings. With camera, usage access and overlay all granted, every row reads allowed, the main
 * button reads proceed and skip is hidden.
 */
package com.dorvitra.applock.activity

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.os.Process
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dorvitra.applock.R
import com.dorvitra.applock.util.MyPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionActivityTest {

    @Test
    fun grantAsksForOverlayThenUsageAccess() {
        MyPreferences.instance = null
        // Overlay starts denied so the grant flow begins with the overlay step.
        ShadowSettings.setCanDrawOverlays(false)
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        val appOps = activity.getSystemService(AppOpsManager::class.java)
        // MODE_IGNORED makes usage access read as not granted, so it becomes the step after
        // overlay.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName, AppOpsManager.MODE_IGNORED)
        activity.findViewById<View>(R.id.btn_grant).performClick()
        // The grant tap stores the permission_page flag in default shared preferences before the
        // dialog is answered.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("permission_page", false))

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the posted work so the settings request is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val overlayRequest = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlayRequest.action)

        // back from the overlay settings with the permission: usage access is next
        ShadowSettings.setCanDrawOverlays(true)
        // receiveResult delivers RESULT_OK with no data as if the overlay settings screen had
        // returned.
        shadowOf(activity).receiveResult(overlayRequest, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // The overlay row switches to allowed once the returned state shows the permission
        // granted.
        assertEquals(activity.getString(R.string.allowed),
            activity.findViewById<TextView>(R.id.btn_overlay_allow).text.toString())
    }

    @Test
    fun withEveryPermissionGrantedEachRowShowsAllowedAndGrantProceeds() {
        MyPreferences.instance = null
        ShadowSettings.setCanDrawOverlays(true)
        val app = RuntimeEnvironment.getApplication()
        // Camera is granted as a runtime permission, while overlay and usage access are set
        // through their own shadows, because each is checked through a different system service.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        for (row in listOf(R.id.btn_camera_allow, R.id.btn_usage_access, R.id.btn_overlay_allow)) {
            assertEquals(activity.getString(R.string.allowed), activity.findViewById<TextView>(row).text.toString())
        }
        assertEquals(activity.getString(R.string.proceed), activity.findViewById<TextView>(R.id.btn_grant).text.toString())
        // With nothing left to grant, the skip button is gone.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_skip).visibility)
    }
}

/*
 * Drives the settings screen inside FragmentContainerActivity under Robolectric and checks what
 * each control writes to the default shared preferences. Each test opens the screen through
 * openSettings, clicks real views or the popups and sheets they open, and idles the main looper so
 * posted work runs. It then reads the stored values back through prefs. The reset test also waits
 * for work done off the main thread. The fingerprint test configures the fingerprint, keyguard and
 * package shadows and registers an in-memory AndroidKeyStore provider before the screen is built,
 * and removes the provider afterwards.
 */
package com.dorvitra.applock.fingerprint

import android.app.Application
import android.Manifest
import android.app.KeyguardManager
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import androidx.appcompat.widget.SwitchCompat
import com.dorvitra.applock.bottomsheet.FingerPrintAuthFragment
import com.dorvitra.applock.service.FingerprintUnlockTest
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import java.security.Security
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calldorado.ui.settings.SettingsActivity
import com.dorvitra.applock.R
import com.dorvitra.applock.activity.FragmentContainerActivity
import com.dorvitra.applock.bottomsheet.ResetRecoveryFragment
import com.dorvitra.applock.util.MyPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingPageTest {

    /**
     * A getter, so each read asks the current test's application for its default preferences
     * rather than holding on to one instance.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun freshPreferences() {
        // Drops the cached MyPreferences singleton so it is built again for this test's
        // application instead of being reused from an earlier test.
        MyPreferences.instance = null
    }

    /**
     * Starts the activity with fragment_type "setting" and takes it through setup. It then idles
     * the main looper so the fragment transaction has run before the container is looked up. The
     * cast throws if some other fragment is there.
     */
    private fun openSettings(): Pair<FragmentContainerActivity, SettingPage> {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity::class.java)
            .putExtra("fragment_type", "setting")
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as SettingPage
    }

    @Test
    fun switchesAndRelockDelayAreStored() {
        val (activity, page) = openSettings()
        assertEquals(activity.getString(R.string.settings), activity.supportActionBar?.title.toString())
        activity.findViewById<TextView>(R.id.ck_vibration).performClick()
        activity.findViewById<TextView>(R.id.ck_hide_password).performClick()
        activity.findViewById<TextView>(R.id.enable_new_app_insttaled_allert).performClick()
        activity.findViewById<TextView>(R.id.ck_reeboot).performClick()
        // Each getBoolean default is the opposite of the expected value, so these pass only if a
        // value was actually written, not merely because the key is missing.
        assertTrue(prefs.getBoolean("vibration", false))
        assertTrue(prefs.getBoolean("patternnew", false))
        assertFalse(prefs.getBoolean("new_installed_app_alert", true))
        assertFalse(prefs.getBoolean("lock_on_reboot", true))

        // the relock-delay popup: pick "1 minute"
        page.exitTimeText.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<RadioButton>(R.id.lock_1_min).performClick()
        // Choosing the one-minute option stores 3 under _exitTime, updates the label and closes
        // the popup.
        assertEquals(3, prefs.getInt("_exitTime", 0))
        assertEquals(activity.getString(R.string.lock_1_min), page.exitTimeText.text.toString())
        assertFalse(popup.isShowing)

        // "Call ID" opens the caller-id SDK's settings
        activity.findViewById<View>(R.id.layoutCallID).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun securityQuestionIsStored() {
        val (activity, page) = openSettings()
        activity.findViewById<TextView>(R.id.change_security_question).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The recovery sheet is added to the page's child fragment manager under the tag "SHow";
        // the looper idle above has already run that transaction.
        val sheet = page.childFragmentManager.findFragmentByTag("SHow") as ResetRecoveryFragment
        val dialog = sheet.dialog!!
        dialog.findViewById<TextView>(R.id.et_question).text = "Your first school?"
        dialog.findViewById<EditText>(R.id.et_answer).setText("Oakwood1")
        dialog.findViewById<TextView>(R.id.btn_continue).performClick()
        assertEquals("Your first school?", prefs.getString("qn", null))
        assertEquals("Oakwood1", prefs.getString("ans", null))
    }

    @Test
    fun resetClearsStoredSettings() {
        val (activity, page) = openSettings()
        activity.findViewById<TextView>(R.id.ck_hide_password).performClick()
        page.exitTimeText.performClick()
        // Picking five minutes makes sure _exitTime exists, so the later check that it is gone
        // proves the reset removed it.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RadioButton>(R.id.lock_5_min).performClick()
        assertTrue(prefs.getBoolean("patternnew", false))

        activity.findViewById<View>(R.id.defalult_setting).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the reset runs on its own thread and ends by restarting the app
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 s, idling the main looper every 20 ms so the restart posted from the
        // reset thread can run. peek leaves the intent queued for the flag check below. If nothing
        // starts in time, the loop ends and the assertions fail.
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        assertFalse(prefs.contains("patternnew"))
        assertFalse(prefs.contains("_exitTime"))
        // The restart intent must carry FLAG_ACTIVITY_CLEAR_TASK; the bitwise and isolates that
        // one flag.
        assertTrue((shadowOf(activity).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
    }

    @Test
    fun fingerprintSwitchIsStoredAfterAuthentication() {
        val app = RuntimeEnvironment.getApplication()
        // Detected hardware, one enrolled print, a secure keyguard, the permission and the system
        // feature are all set before the screen is built, because the fingerprint row's visibility
        // is checked right after creation.
        val fingerprints = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        fingerprints.setIsHardwareDetected(true)
        fingerprints.setDefaultFingerprints(1)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        // Registers the in-memory AndroidKeyStore provider; the finally block removes it by the
        // same name so it does not outlive this test.
        Security.addProvider(FingerprintUnlockTest.TestAndroidKeyStore())
        try {
            val (activity, page) = openSettings()
            val switch = activity.findViewById<SwitchCompat>(R.id.enable_fingerprint)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.finger_print_layout).visibility)
            // a finger's tap: pressed while the click runs, released after
            switch.isPressed = true
            switch.performClick()
            switch.isPressed = false
            shadowOf(Looper.getMainLooper()).idle()
            // The switch opens FingerPrintAuthFragment under the tag "Show", which differs from
            // the recovery sheet's tag.
            assertTrue(page.childFragmentManager.findFragmentByTag("Show") is FingerPrintAuthFragment)
            // Only after this simulated successful scan are finger_print stored and the switch
            // checked.
            fingerprints.authenticationSucceeds()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(prefs.getBoolean("finger_print", false))
            assertTrue(switch.isChecked)
        } finally {
            Security.removeProvider("AndroidKeyStore")
        }
    }
}

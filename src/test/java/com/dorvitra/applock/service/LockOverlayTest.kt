/*
 * Exercises the lock service's overlay end to end. Tests start the service with chosen preferences
 * through LockTestSupport and bring up the overlay for the locked package. They enter a PIN or
 * pattern through the overlay's own views, then check whether the overlay is still attached to a
 * parent. Other tests cover the relock timer, the forgot-password path to RecoveryV3, the back
 * key, an unlocked package, and the install, update and removal broadcasts that change the stored
 * locked list.
 */
package com.dorvitra.applock.service

import android.app.Application
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dorvitra.applock.R
import com.dorvitra.applock.activity.RecoveryV3
import com.dorvitra.applock.helper.ReadWriteAppsList
import com.dorvitra.applock.service.LockTestSupport.FREE
import com.dorvitra.applock.service.LockTestSupport.LOCKED
import com.dorvitra.applock.service.LockTestSupport.context
import com.dorvitra.applock.service.LockTestSupport.idleFor
import com.dorvitra.applock.service.LockTestSupport.showOverlayFor
import com.dorvitra.applock.service.LockTestSupport.startService
import com.dorvitra.applock.service.LockTestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LockOverlayTest {

    @After
    fun stopService() {
        LockTestSupport.stopService()
    }

    private fun PinLockOverlayView.type(pin: String) {
        // The list is indexed by digit value, keySven included, so each character maps to its key
        // by it - '0'. For "2580" that gives indices 2, 5, 8 and 0. Any character that is not a
        // digit would fall outside the list.
        val keys = listOf(binding.keyZero, binding.keyOne, binding.keyTwo, binding.keyThree, binding.keyFour,
            binding.keyFive, binding.keySix, binding.keySven, binding.keyEight, binding.keyNine)
        pin.forEach { keys[it - '0'].performClick() }
        // The idle lets the entered PIN be checked and its result shown before the test asserts.
        idleFor(500)
    }

    @Test
    fun lockedAppShowsOverlayWrongPinShowsMessageRightPinRemovesIt() {
        val manager = startService(mapOf("pin" to "2580"))
        val overlay = showOverlayFor(manager)
        assertTrue(manager.isOverlayShown)
        assertEquals(View.VISIBLE, overlay.binding.keyboardGroup.visibility)

        overlay.type("1111")
        assertEquals("Please enter correct password", ShadowToast.getTextOfLatestToast())
        assertNotNull(overlay.parent)

        overlay.type("2580")
        assertNull(overlay.parent)
        assertFalse(manager.isOverlayShown)
    }

    @Test
    fun afterAnUnlockTheAppStaysUnlockedForTheChosenTime() {
        // exit time 1: relock after 15 s
        val manager = startService(mapOf("pin" to "2580", "_exitTime" to 1))
        val overlay = showOverlayFor(manager)
        overlay.type("2580")
        assertNull(overlay.parent)
        // 14 s after the unlock the app is still free, and by 16 s the overlay is back, so the
        // relock falls between the two.
        idleFor(14_000)
        assertNull(overlay.parent)
        idleFor(2_000)
        assertNotNull(overlay.parent)
    }

    @Test
    fun patternLockComparesWithTheSavedPatternNotThePin() {
        // Lock type 1 selects the pattern lock. patternnew turns on stealth mode and vibration
        // turns on tactile feedback, as asserted below.
        val manager = startService(mapOf("_lock_type" to 1, "pattern" to "0125", "pin" to "1234",
            "patternnew" to true, "vibration" to true))
        val overlay = showOverlayFor(manager)
        idleFor(10)
        assertEquals(context.getString(R.string.draw_pattern), overlay.binding.enterYourPassword.text.toString())
        // hidden pattern, vibration and the locked app's icon
        assertTrue(overlay.binding.patternLock.inStealthMode)
        assertTrue(overlay.binding.patternLock.tactileFeedbackEnabled)
        assertTrue(overlay.binding.applicationIcon.drawable is ColorDrawable)
        val listener = overlay.binding.patternLock.onPatternListener!!

        // the PIN drawn as a pattern does not unlock
        assertFalse(listener.onComplete(arrayListOf(1, 2, 3, 4)))
        idleFor(10)
        assertNotNull(overlay.parent)

        assertTrue(listener.onComplete(arrayListOf(0, 1, 2, 5)))
        idleFor(10)
        assertNull(overlay.parent)
    }

    @Test
    fun threeWrongTriesBringForgotPromptAndRecoveryShowsThePassword() {
        val manager = startService(mapOf("pin" to "2580", "qn" to "Favourite colour?", "ans" to "blue"))
        val overlay = showOverlayFor(manager)
        overlay.type("1111")
        overlay.type("1111")
        // Two wrong tries keep the forgot prompt hidden; it appears on the third.
        assertEquals(View.GONE, overlay.binding.forgetPasswordPrompt.visibility)
        overlay.type("1111")
        assertEquals(View.VISIBLE, overlay.binding.forgetPasswordPrompt.visibility)

        overlay.binding.forgetPasswordPromptOk.performClick()
        val started = shadowOf(context).nextStartedActivity
        assertEquals(RecoveryV3::class.java.name, started.component?.className)

        val recovery = Robolectric.buildActivity(RecoveryV3::class.java, started).setup().get()
        assertEquals("Favourite colour?", recovery.findViewById<TextView>(R.id.hintQuestion).text.toString())
        recovery.findViewById<EditText>(R.id.hintAnswer).setText("blue")
        recovery.findViewById<View>(R.id.submit).performClick()
        idleFor(10)
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        // The dialog text doubles as the failure message. It must contain the stored PIN once the
        // right answer has been given.
        assertTrue(message.text.toString(), message.text.contains("2580"))
    }

    @Test
    fun backLeavesTheLockedAppForTheHomeScreen() {
        val manager = startService()
        val overlay = showOverlayFor(manager)
        // A back key-down detaches the overlay and starts a home intent instead of returning to
        // the locked app.
        overlay.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        idleFor(10)
        assertNull(overlay.parent)
        assertTrue(shadowOf(context).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun unlockedAppGetsNoOverlay() {
        val manager = startService()
        LockTestSupport.bringToFront(FREE)
        waitUntil { manager.currentPackage == FREE }
        idleFor(10)
        assertFalse(manager.isOverlayShown)
        // The service still holds an overlay view, but it stays unattached while the foreground
        // package is not locked.
        assertNull(manager.overlayView!!.parent)
    }

    @Test
    fun newPackagePromptsAndLockLocksIt() {
        val manager = startService()
        LockTestSupport.install("com.example.newapp")
        // The package name travels in the broadcast's package: URI and shows up in the prompt.
        context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.newapp")))
        val window = manager.newAppWindow!!
        waitUntil { window.parent != null }
        assertEquals("com.example.newapp", window.binding.appName.text.toString())

        window.binding.lock.performClick()
        assertNull(window.parent)
        assertTrue(ReadWriteAppsList(context).readLockedPackages()!!.contains("com.example.newapp"))
        // Locking updates both the saved list and the service's in-memory lockedApps.
        assertTrue(manager.lockedApps!!.contains("com.example.newapp"))
    }

    @Test
    fun anUpdatedLockedAppStaysLockedAndAnUninstalledOneLeavesTheList() {
        startService()
        val removed = Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$LOCKED"))
        // The copy adds EXTRA_REPLACING true, so the locked package survives an update. The
        // original removed intent has no such extra, so sending it drops the package from the
        // list.
        context.sendBroadcast(Intent(removed).putExtra(Intent.EXTRA_REPLACING, true))
        idleFor(10)
        assertTrue(ReadWriteAppsList(context).readLockedPackages()!!.contains(LOCKED))

        context.sendBroadcast(removed)
        idleFor(10)
        assertFalse(ReadWriteAppsList(context).readLockedPackages()!!.contains(LOCKED))
    }
}

/*
 * Robolectric tests of ChangePasswordActivity reached from the settings screen. fromSettings opens
 * settings, taps an entry and builds the activity from the intent that tap started. type presses
 * number keys and advances the clock. closeRecoverySheet cancels the sheet that ends a change. The
 * tests cover changing the PIN from the default 1234, refusing a wrong old PIN, and switching to a
 * pattern lock stored as its cell indices.
 */
package com.dorvitra.applock.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.dorvitra.applock.R
import com.dorvitra.applock.bottomsheet.ResetRecoveryFragment
import com.dorvitra.applock.util.MyPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePasswordActivityTest {

    /**
     * Read fresh on each access, so assertions see what the activity has just written.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
    /**
     * Index i holds the button id for digit i, which lets type map a character straight to its
     * key.
     */
    private val keys = intArrayOf(R.id.key_zero, R.id.key_one, R.id.key_two, R.id.key_three, R.id.key_four,
        R.id.key_five, R.id.key_six, R.id.key_sven, R.id.key_eight, R.id.key_nine)

    @Before
    fun freshPreferences() {
        // Clears the cached MyPreferences, so each test starts from default settings, including
        // PIN 1234.
        MyPreferences.instance = null
    }

    /** Opens settings and taps the entry [id]; returns the screen that entry starts. */
    private fun fromSettings(id: Int): ChangePasswordActivity {
        // The settings screen is FragmentContainerActivity started with fragment_type "setting".
        // Idling the main looper lets its fragment attach before the entry is clicked.
        val settings = Robolectric.buildActivity(FragmentContainerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity::class.java)
                .putExtra("fragment_type", "setting")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        settings.findViewById<View>(id).performClick()
        // The intent the tapped entry started is used to build the ChangePasswordActivity, so the
        // screen gets exactly the extras settings sent.
        val started = shadowOf(settings).nextStartedActivity
        return Robolectric.buildActivity(ChangePasswordActivity::class.java, started).setup().get()
    }

    private fun ChangePasswordActivity.type(pin: String) {
        // it - '0' turns a digit character into its index; for example, '5' gives 5.
        pin.forEach { findViewById<View>(keys[it - '0']).performClick() }
        // Advancing 500 ms lets delayed handling of the entered digits run before the next step is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun ChangePasswordActivity.prompt() = findViewById<TextView>(R.id.enter_your_password).text.toString()

    /** The recovery sheet that ends the change; its cancel keeps the new secret. */
    private fun ChangePasswordActivity.closeRecoverySheet() {
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is expected under tag "Show". The cast fails if it was not shown.
        val sheet = supportFragmentManager.findFragmentByTag("Show") as ResetRecoveryFragment
        sheet.dialog!!.findViewById<View>(R.id.btn_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun changingPinNeedsOldOneAndNewOneUnlocks() {
        val screen = fromSettings(R.id.cahange_password)
        assertEquals(screen.getString(R.string.enter_your_old_password), screen.prompt())
        // The old PIN moves the screen to the new-PIN step. Entering it twice more, then
        // cancelling the sheet, finishes the change.
        screen.type("1234") // the default PIN
        assertEquals(screen.getString(R.string.create_your_new_password), screen.prompt())
        screen.type("5678")
        assertEquals(screen.getString(R.string.confirm_your_password), screen.prompt())
        screen.type("5678")
        screen.closeRecoverySheet()
        assertTrue(screen.isFinishing)
        // The new PIN is stored under "pin", and a second change round then accepts it as the old
        // one.
        assertEquals("5678", prefs.getString("pin", null))

        val again = fromSettings(R.id.cahange_password)
        again.type("5678")
        assertEquals(again.getString(R.string.create_your_new_password), again.prompt())
    }

    @Test
    fun wrongOldPinIsRefused() {
        val screen = fromSettings(R.id.cahange_password)
        screen.type("1111")
        // A wrong old PIN gives a toast and leaves the screen on the old-PIN prompt.
        assertEquals(screen.getString(R.string.wrong_your_old_password), ShadowToast.getTextOfLatestToast())
        assertEquals(screen.getString(R.string.enter_your_old_password), screen.prompt())
        screen.type("2222")
        // A second wrong attempt still stays on that step.
        assertEquals(screen.getString(R.string.enter_your_old_password), screen.prompt())
        // The stored PIN is still the default after the refused attempts.
        assertEquals("1234", MyPreferences.getInstance(screen).pin)
    }

    @Test
    fun patternLockTypeIsStored() {
        val screen = fromSettings(R.id.pattern_lock)
        screen.type("1234") // the current PIN first
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.pattern_lock).visibility)
        // the pattern view reports the drawn cells to its listener
        screen.onComplete(arrayListOf(0, 1, 2, 5))
        assertEquals(screen.getString(R.string.re_draw_pattern), screen.prompt())
        screen.onComplete(arrayListOf(0, 1, 2, 5))
        screen.closeRecoverySheet()
        // A matching second drawing stores lock type 1 for pattern.
        assertEquals(1, prefs.getInt("_lock_type", 0))
        // The cell indices are stored concatenated, so [0, 1, 2, 5] gives "0125".
        assertEquals("0125", prefs.getString("pattern", null))
    }
}

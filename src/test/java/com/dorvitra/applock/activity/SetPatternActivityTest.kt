/*
 * Tests setting an unlock pattern by drawing on the pattern view with synthetic touches. A valid
 * pattern must be drawn twice alike. A recovery bottom sheet tagged Show then asks for a question
 * and answer, and only after that are the pattern, lock type, question and answer saved and the
 * dashboard opened. A short pattern, a mismatched second pattern or a short answer must each leave
 * the stored pattern at its default NA.
 */
package com.dorvitra.applock.activity

import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import com.dorvitra.applock.R
import com.dorvitra.applock.bottomsheet.ResetRecoveryFragment
import com.dorvitra.applock.util.MyPreferences
import com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2
import com.itsxtt.patternlock.PatternLockView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetPatternActivityTest {

    @Before
    fun resetPreferences() {
        // Drops the cached preferences so values stored by one test are not seen by the next.
        MyPreferences.instance = null
    }

    /**
     * Touches the centre of each listed child cell in order: one down, a move for each remaining
     * cell, and an up on the last. The child index is the dot number, so cells 0, 1, 2 and 5 are
     * stored as "0125".
     */
    private fun draw(view: PatternLockView, ids: List<Int>) {
        fun event(action: Int, id: Int): MotionEvent {
            val cell = view.getChildAt(id)
            // The midpoint of the cell's laid-out bounds is used, so a cell spanning 0 to 100 is
            // hit at 50; this relies on setup() having laid out the view.
            return MotionEvent.obtain(0, 0, action, (cell.left + cell.right) / 2f, (cell.top + cell.bottom) / 2f, 0)
        }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, ids.first()))
        ids.drop(1).forEach { view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, it)) }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, ids.last()))
        // The view may post its result, so the main looper runs before the caller reads the title
        // or toast.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startAndDrawTwice(): SetPatternActivity {
        val activity = Robolectric.buildActivity(SetPatternActivity::class.java).setup().get()
        val pattern = activity.findViewById<PatternLockView>(R.id.pattern_lock)
        draw(pattern, listOf(0, 1, 2, 5))
        // The confirm title after the first drawing shows that the first pattern was accepted.
        assertEquals(activity.getString(R.string.confirm_your_pattern), activity.findViewById<TextView>(R.id.title).text.toString())
        draw(pattern, listOf(0, 1, 2, 5))
        return activity
    }

    /**
     * The sheet is found by its tag; the cast fails the test if the sheet was never shown.
     */
    private fun recoverySheet(activity: SetPatternActivity) =
        activity.supportFragmentManager.findFragmentByTag("Show") as ResetRecoveryFragment

    @Test
    fun patternTwiceAndAnswerAreSavedAndOpenTheDashboard() {
        val activity = startAndDrawTwice()
        val sheet = recoverySheet(activity)
        val dialog = sheet.dialog!!
        val question = dialog.findViewById<TextView>(R.id.et_question)
        question.performClick()
        // the user picks the first question of the popup
        val menu = PopupMenu(activity, question).also { it.inflate(R.menu.sethint_menu) }.menu
        c_2(sheet).onMenuItemClick(menu.getItem(0))
        dialog.findViewById<EditText>(R.id.et_answer).setText("Blue2")
        dialog.findViewById<TextView>(R.id.btn_continue).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val prefs = MyPreferences.getInstance(activity)
        assertEquals("0125", prefs.pattern)
        assertEquals(1, prefs.lockType)
        assertEquals(menu.getItem(0).title.toString(), prefs.preferences.getString("qn", null))
        assertEquals("Blue2", prefs.answer)
        assertFalse(prefs.isSetDefaultFirstTime)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun secondPatternThatDiffersIsRefused() {
        val activity = Robolectric.buildActivity(SetPatternActivity::class.java).setup().get()
        val pattern = activity.findViewById<PatternLockView>(R.id.pattern_lock)
        draw(pattern, listOf(0, 1, 2, 5))
        draw(pattern, listOf(0, 1, 2, 4))
        // A mismatch shows Try again and opens no recovery sheet, and the stored pattern keeps its
        // default NA.
        assertEquals("Try again", activity.findViewById<TextView>(R.id.sub_title).text.toString())
        assertNull(activity.supportFragmentManager.findFragmentByTag("Show"))
        assertEquals("NA", MyPreferences.getInstance(activity).pattern)
    }

    @Test
    fun patternOfThreeDotsIsRefused() {
        val activity = Robolectric.buildActivity(SetPatternActivity::class.java).setup().get()
        // Three dots is below the minimum of four, so a toast is shown and the title stays on the
        // first step.
        draw(activity.findViewById(R.id.pattern_lock), listOf(0, 1, 2))
        assertEquals("Please draw at least 4 dot", ShadowToast.getTextOfLatestToast())
        assertEquals(activity.getString(R.string.set_your_unlock_pattern), activity.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun tooShortAnswerIsRefused() {
        val activity = startAndDrawTwice()
        val sheet = recoverySheet(activity)
        val dialog = sheet.dialog!!
        // The question is typed straight into the field, skipping the popup, since only the answer
        // length is under test.
        dialog.findViewById<TextView>(R.id.et_question).text = "In which city were you born?"
        // A two-character answer fails the check; the message asks for more than three characters,
        // so even three would be refused.
        dialog.findViewById<EditText>(R.id.et_answer).setText("ab")
        dialog.findViewById<TextView>(R.id.btn_continue).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Question answer length must be greater than 3", ShadowToast.getTextOfLatestToast())
        // Nothing is stored: the answer stays empty and the pattern stays NA, so the pattern from
        // both drawings is saved only after the answer passes.
        assertEquals("", MyPreferences.getInstance(activity).answer)
        assertEquals("NA", MyPreferences.getInstance(activity).pattern)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

/*
 * Checks what pressing back on the dashboard does for each value of Slave.EXIT_TYPE.
 * backOnDashboard sets the type, starts the dashboard, drops what start-up launched, presses back
 * and expects exactly one started intent. Types 4 and 2 lead to separate exit activities, whose
 * buttons are clicked on fresh instances built from that intent. An empty type leaves the back
 * press to a confirmation dialog on the dashboard itself.
 */
package engine.app.exitapp

import android.view.View
import app.pnd.adshandler.R
import engine.app.EngineTestSupport
import engine.app.server.v2.Slave
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExitFlowTest {

    private fun backOnDashboard(exitType: String): android.content.Intent {
        Slave.EXIT_TYPE = exitType
        val dashboard = EngineTestSupport.startDashboard()
        // Called only to drain what start-up launched, so the single() below sees just the back
        // press's intent.
        EngineTestSupport.startedBy(dashboard)
        dashboard.onBackPressed()
        return EngineTestSupport.startedBy(dashboard).single()
    }

    @Test
    fun exitPageOfType4CancelReturnsAndExitClosesTheApp() {
        val intent = backOnDashboard("exit_type_4")
        assertEquals(ExitAdsActivity::class.java.name, intent.component!!.className)
        assertEquals("exit_type_4", intent.getStringExtra("ExitPageType"))

        // Cancel and exit each get their own instance built from the same intent, because the
        // first click already finishes the page.
        val cancelled = Robolectric.buildActivity(ExitAdsActivity::class.java, intent).setup().get()
        cancelled.findViewById<View>(R.id.btn_exit_cancel).performClick()
        assertTrue(cancelled.isFinishing)

        val exited = Robolectric.buildActivity(ExitAdsActivity::class.java, intent).setup().get()
        exited.findViewById<View>(R.id.btn_exit).performClick()
        assertTrue(exited.isFinishing)
    }

    @Test
    fun withNoExitPageTheExitPromptsExitClosesTheAppAndCancelReturns() {
        Slave.EXIT_TYPE = ""
        // Each pair is a dialog button and whether the dashboard should then finish: negative
        // keeps it open, positive closes it.
        for ((button, closes) in listOf(android.content.DialogInterface.BUTTON_NEGATIVE to false, android.content.DialogInterface.BUTTON_POSITIVE to true)) {
            // Each pass needs a new dashboard, because the positive button finishes the previous
            // one.
            val dashboard = EngineTestSupport.startDashboard()
            dashboard.onBackPressed()
            val prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertTrue(prompt.isShowing)
            prompt.getButton(button).performClick()
            // Lets the click's dismissal and any posted work run before isShowing and isFinishing
            // are read.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            assertFalse(prompt.isShowing)
            assertEquals(closes, dashboard.isFinishing)
        }
    }

    @Test
    fun exitPageOfType2ShowsTheExitDialogWhoseNoReturns() {
        val intent = backOnDashboard("exit_type_2")
        assertEquals(ExitAdsType2Activity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(ExitAdsType2Activity::class.java, intent).setup().get()
        // The type-2 page shows its exit dialog as soon as it is set up, and its cancel button
        // must both dismiss the dialog and finish the page.
        assertTrue(page.exitDialog.isShowing)
        page.exitDialog.findViewById<View>(R.id.btn_exit_cancel).performClick()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(page.exitDialog.isShowing)
        assertTrue(page.isFinishing)
    }
}

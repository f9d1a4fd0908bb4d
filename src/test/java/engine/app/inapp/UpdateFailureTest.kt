/*
 * Checks that a failed update check on opening the dashboard ends in a shown dialog whose message
 * is the engine_update_message string.
 */
package engine.app.inapp

import android.widget.TextView
import app.pnd.adshandler.R
import engine.app.EngineTestSupport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UpdateFailureTest {
    @Test
    fun aFailedUpdateCheckOnTheDashboardEndsInHandleUpdateFailure() {
        // the dashboard checks for an update when it opens; with no store here the check fails
        val dashboard = EngineTestSupport.startDashboard()
        // settle is given 300 so the asynchronous update check can fail and show its dialog before
        // the dialogs are searched.
        EngineTestSupport.settle(300)

        val message = dashboard.getString(R.string.engine_update_message)
        // Any showing dialog whose standard message view holds that text passes, so other dialogs
        // from start-up do not matter.
        assertTrue(ShadowDialog.getShownDialogs().any {
            it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message
        })
    }
}

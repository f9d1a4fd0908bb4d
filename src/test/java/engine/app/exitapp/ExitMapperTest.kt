/*
 * Opens the type-5 exit page from the dashboard's back press and checks the action behind each row
 * of its list, plus one pushed deeplink. REMOVE_ADS_ENABLED is set to "1" before the dashboard
 * starts, because the test expects a Remove ads row. The local tap helper builds a new exit page
 * from the same intent for every row. It clicks the row found by title, checks that the page
 * finishes, and returns what the dashboard started next, so each row's result is read on the
 * dashboard rather than on the page.
 */
package engine.app.exitapp

import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.pnd.adshandler.R
import engine.app.EngineTestSupport
import engine.app.inapp.BillingListActivity
import engine.app.server.v2.Slave
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ExitMapperTest {

    @Test
    fun eachMapperValueFromTheExitPageDoesWhatTheCodeSays() {
        Slave.EXIT_TYPE = "exit_type_5"
        Slave.REMOVE_ADS_ENABLED = "1"
        val dashboard = EngineTestSupport.startDashboard()
        // Drains what start-up launched, so single() sees only the exit page intent.
        EngineTestSupport.startedBy(dashboard)
        dashboard.onBackPressed()
        val exitPage = EngineTestSupport.startedBy(dashboard).single()

        // taps one row of a fresh exit page; the page closes and the dashboard acts on the value
        fun tap(title: String): List<Intent> {
            val page = Robolectric.buildActivity(ExitAdsActivity::class.java, exitPage).setup().get()
            // Lets the list lay out its rows, since findViewHolderForAdapterPosition only finds
            // holders that are already bound.
            shadowOf(Looper.getMainLooper()).idle()
            val list = page.findViewById<RecyclerView>(R.id.rv_exit_list)
            // Rows are found by title in the adapter's items, so the test does not depend on their
            // order.
            val position = (list.adapter as ExitListAdapter).items.indexOfFirst { it.title == title }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(page.isFinishing)
            return EngineTestSupport.startedBy(dashboard)
        }

        val share = tap("Share app").single()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        val more = tap("More apps").single()
        assertEquals(Intent.ACTION_VIEW, more.action)
        assertEquals(Slave.moreAppUrl, more.dataString)
        assertEquals(Intent.ACTION_SENDTO, tap("Feedback").single().action)
        assertEquals(BillingListActivity::class.java.name, tap("Remove ads").single().component!!.className)
        // Rate us starts no activity; its result is the rating dialog checked next.
        assertTrue(tap("Rate us").isEmpty())
        val rate = ShadowDialog.getLatestDialog()
        assertTrue(rate.isShowing)
        assertNotNull(rate.findViewById(R.id.engine_rate_bar))

        // a pushed force update opens the store page
        LocalBroadcastManager.getInstance(dashboard).sendBroadcast(Intent("Exit_Mapper_For_App")
            .putExtra("click_type", "deeplink").putExtra("click_value", "gcm_force_appUpdate"))
        // LocalBroadcastManager delivers on the main looper, which this idle drains; the deeplink
        // value gcm_force_appUpdate must start an intent for exactly Slave.updateAppUrl.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Slave.updateAppUrl, EngineTestSupport.startedBy(dashboard).single().dataString)
    }
}

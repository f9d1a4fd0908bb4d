/*
 * Checks the remove-ads purchase flow with no billing store present. openPlans turns the entry on
 * through Slave.REMOVE_ADS_ENABLED, selects it in the dashboard drawer, picks the
 * BillingListActivity intent out of what the dashboard started, and builds that activity. The
 * first test clicks a paid plan and expects nothing to be granted. The second hands billingManager
 * a purchase whose signature does not verify, and expects Slave's premium state and Slave.a to
 * stay false.
 */
package engine.app.inapp

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.dorvitra.applock.R
import com.google.android.material.navigation.NavigationView
import engine.app.EngineTestSupport
import engine.app.EngineTestSupport.context
import engine.app.server.v2.Slave
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoveAdsTest {

    private fun openPlans(): BillingListActivity {
        Slave.REMOVE_ADS_ENABLED = "1"
        val dashboard = EngineTestSupport.startDashboard()
        EngineTestSupport.startedBy(dashboard)
        val menu = dashboard.findViewById<NavigationView>(R.id.navigation_view).menu
        dashboard.onNavigationItemSelected(menu.findItem(R.id.remove_ads))
        // single with a predicate lets other started intents pass but requires exactly one plan
        // screen among them.
        val plans = EngineTestSupport.startedBy(dashboard).single { it.component?.className == BillingListActivity::class.java.name }
        val activity = Robolectric.buildActivity(BillingListActivity::class.java, plans).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun removeAdsShowsThePlansAndBuyingOneIsAnsweredUnpaid() {
        val activity = openPlans()
        val list = activity.findViewById<RecyclerView>(app.pnd.adshandler.R.id.rv_billing)
        assertEquals(activity.billingList.size, list.adapter!!.itemCount)
        // The clicked row is the first plan whose c is not "free", so the plan list must hold at
        // least one such entry.
        val paid = activity.billingList.indexOfFirst { it.c != "free" }
        val row = list.findViewHolderForAdapterPosition(paid)!!.itemView
        // The row's title text must equal that plan's i value.
        assertEquals(activity.billingList[paid].i, row.findViewById<android.widget.TextView>(app.pnd.adshandler.R.id.tv_pro_title).text.toString())

        row.performClick()
        // Gives the billing attempt time to run and fail before premium state and started
        // activities are read.
        EngineTestSupport.settle()

        // no store here: nothing is bought, premium stays off, no thank-you screen
        assertFalse(Slave.isPremium(activity))
        assertFalse(Slave.isAdFree(activity))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPurchaseWhoseSignatureDoesNotVerifyIsNotGranted() {
        val activity = openPlans()
        // The product id pro matches the productId in the purchase JSON below.
        activity.billingManager.startConnection("inapp", listOf("pro"), false)
        val json = """{"productId":"pro","purchaseToken":"t","purchaseState":0,"acknowledged":true}"""

        // Purchase takes the JSON and a signature; this signature does not match the JSON, so
        // handlePurchases must grant nothing and start no thank-you screen.
        activity.billingManager.handlePurchases(listOf(Purchase(json, "bm90LWEtc2lnbmF0dXJl")))

        assertFalse(Slave.isPremium(activity))
        assertFalse(Slave.a)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

/*
 * Runs the campaign fetch against a local server and checks the screen built from its answer. The
 * server starts before each test and stops after it. CampaignHandler's singleton response is
 * cleared first, so the wait for a non-null response passes only once this test's fetch has
 * landed. The flow is: register the reply on CAMPAIGN_PATH, call requestCampaign, wait, then build
 * CampaignAllActivity, which lays out one row per redirection in campaignContainer.
 */
package engine.app.campaign

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.pnd.adshandler.R
import engine.app.EngineTestSupport
import engine.app.EngineTestSupport.context
import engine.app.EngineTestSupport.waitFor
import engine.app.campaign.utils.CampaignAllActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalEngineServer

@RunWith(RobolectricTestRunner::class)
class CampaignScreenTest {
    private lateinit var server: LocalEngineServer

    @Before
    fun setUp() {
        server = EngineTestSupport.startServer()
        CampaignHandler.getInstance().response = null
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun campaignScreenListsTheFetchedRedirectionsAndAUrlRowOpensItsPage() {
        server.reply(CampaignClient.CAMPAIGN_PATH, """{"redirections":[
            {"priority":1,"type":"URL","isLarge":false,"contentType":"text","headerText":"Photo editor","footerText":"Free","buttonText":"Open","url":"http://127.0.0.1/editor"},
            {"priority":2,"type":"DEEPLINK","isLarge":false,"contentType":"text","headerText":"Themes","deeplink":"theme_page"}]}""")
        // a browser that can show the page
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        // Registering an activity with an http VIEW filter gives the URL row's intent a target in
        // the Robolectric package manager when the button is clicked.
        shadowOf(context.packageManager).addActivityIfNotPresent(browser)
        shadowOf(context.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })

        CampaignClient(context).requestCampaign()
        // The fetch finishes asynchronously, so waitFor polls until the handler holds the parsed
        // response, and the assertion fails if that never happens.
        assertTrue(waitFor { CampaignHandler.getInstance().response != null })

        val activity = Robolectric.buildActivity(CampaignAllActivity::class.java).setup().get()
        val container = activity.findViewById<LinearLayout>(R.id.campaignContainer)
        // Both redirections get a row, the DEEPLINK one included, in the order of the reply: Photo
        // editor first, Themes second.
        assertEquals(2, container.childCount)
        assertEquals("Photo editor", container.getChildAt(0).findViewById<TextView>(R.id.header).text.toString())
        assertEquals("Themes", container.getChildAt(1).findViewById<TextView>(R.id.header).text.toString())

        // Only the URL row is clicked, and the started intent must carry that row's url unchanged
        // as its data.
        container.getChildAt(0).findViewById<Button>(R.id.btn_campaign).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://127.0.0.1/editor", opened.dataString)
    }
}

/*
 * Checks the notification alarms against a local server that is started before each test and
 * stopped after it. The first test delivers an alarm to FirebaseAlarmReceiver, waits for the
 * notification and follows its tap through the splash, the launch full ad screen and the dashboard
 * to the opened fragment. The second reads the alarms scheduled at engine start. The third checks
 * that a reply with a status other than "0" posts nothing. notifications reads
 * NotificationManager's posted list again on each access.
 */
package engine.app.receiver

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.calldorado.Calldorado
import com.dorvitra.applock.util.MyPreferences
import com.zennolix.vault.engine.TransLaunchFullAdsActivity
import engine.app.fcm.GCMPreferences
import java.time.Duration
import org.robolectric.Robolectric
import com.dorvitra.applock.activity.FragmentContainerActivity
import com.zennolix.vault.activity.SplashActivity
import engine.app.EngineTestSupport
import engine.app.EngineTestSupport.context
import engine.app.EngineTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalEngineServer

@RunWith(RobolectricTestRunner::class)
class NotificationAlarmTest {
    private lateinit var server: LocalEngineServer

    @Before
    fun setUp() {
        server = EngineTestSupport.startServer()
    }

    @After
    fun tearDown() = server.stop()

    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun alarmPostsTheServersNotificationAndItsTapOpensTheNamedScreen() {
        // Status "0" and a deeplink click to Break_in_alert; the title and message must reach the
        // notification, and the click value must end at the intruder fragment.
        server.reply("/engine/gcm/requestnotification",
            """{"status":"0","data":{"id":"7","title":"Intruder alert","message":"See who tried to open your apps","click_type":"deeplink","click_value":"Break_in_alert"}}""")

        FirebaseAlarmReceiver().onReceive(context, Intent(context, FirebaseAlarmReceiver::class.java))

        // The receiver fetches from the server asynchronously, so the test polls until a
        // notification is posted.
        assertTrue(waitFor { notifications.isNotEmpty() })
        val notification = notifications.single()
        assertEquals("Intruder alert", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("See who tried to open your apps", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // the tap opens the splash (a later launch: terms accepted, pattern set), which hands the
        // click extras through the launch screen to the dashboard
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        // These three writes make the splash take its later-launch path: both consent conditions
        // are marked accepted, getFirsttimeString is "false" and setDefaultFirstTime is off.
        Calldorado.a(context, hashMapOf(Calldorado.Condition.EULA to true, Calldorado.Condition.PRIVACY_POLICY to true))
        GCMPreferences(context).editor.putString("getFirsttimeString", "false").commit()
        MyPreferences.getInstance(context).editor.putBoolean("setDefaultFirstTime", false).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        // Advances eleven seconds of looper time so the splash's delayed hand-off to the launch
        // screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        val launch = shadowOf(splash).nextStartedActivity
        val trans = Robolectric.buildActivity(TransLaunchFullAdsActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The launch screen's next intent carries the click extras into the dashboard, which must
        // then start FragmentContainerActivity with fragment_type "intruder".
        val dashboard = EngineTestSupport.startDashboard(shadowOf(trans).nextStartedActivity)
        val opened = EngineTestSupport.startedBy(dashboard).single { it.component?.className == FragmentContainerActivity::class.java.name }
        assertEquals("intruder", opened.getStringExtra("fragment_type"))
    }

    @Test
    fun engineStartSchedulesBothNotificationAlarms() {
        // Nothing in this test schedules an alarm, so both must come from start-up; each alarm's
        // PendingIntent is unwrapped to its target receiver class.
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(setOf(FirebaseAlarmReceiver::class.java.name, TopicAlarmReceiver::class.java.name),
            alarms.map { shadowOf(it.operation).savedIntent.component!!.className }.toSet())
    }

    @Test
    fun replyWithAnotherStatusPostsNothing() {
        server.reply("/engine/gcm/requestnotification", """{"status":"1","data":{"title":"x","message":"y"}}""")

        TopicAlarmReceiver().onReceive(context, Intent(context, TopicAlarmReceiver::class.java))

        // Waiting for the request shows the receiver did reach the server, so an empty list after
        // settling means the status "1" reply was dropped, not that nothing ran.
        assertTrue(waitFor { server.requests.isNotEmpty() })
        EngineTestSupport.settle()
        assertTrue(notifications.isEmpty())
    }
}

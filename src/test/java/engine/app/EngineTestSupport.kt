package engine.app

import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.dorvitra.applock.activity.MainActivity
import engine.app.socket.EngineClient
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.LocalEngineServer

/** Shared steps of the engine tests: the stand-in server, waiting for its replies, the dashboard. */
object EngineTestSupport {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Starts the stand-in server and points the engine's base URL setting at it. */
    fun startServer(): LocalEngineServer {
        val server = LocalEngineServer()
        context.getSharedPreferences(EngineClient.PREFS, Context.MODE_PRIVATE).edit()
            .putString(EngineClient.KEY_BASE_URL, server.baseUrl()).commit()
        return server
    }

    /** Lets the main looper run, as a waiting user would, until the condition holds (10 s at most). */
    fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    /** Lets the main looper run for a while, for replies that should change nothing. */
    fun settle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun startDashboard(intent: Intent = Intent(context, MainActivity::class.java)): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The activities the given activity started, in order (drains them). */
    fun startedBy(activity: android.app.Activity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()
}

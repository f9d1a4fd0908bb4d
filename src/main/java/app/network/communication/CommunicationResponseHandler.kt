/*
 * Serves two separate callbacks through one object. It is a Volley string listener that finishes a
 * CalldoradoCommunicationWorker upload, and a Play services continuation that forwards stored
 * arguments to ConfigFetchHandler. Each constructor fills the same four untyped fields with
 * different objects, and each callback casts them back. So onResponse works only on an instance
 * built by the first constructor and then only on one built by the second; otherwise the casts
 * throw ClassCastException before any try block.
 */
package app.network.communication

import app.ads.InvestigationTracker
import app.ads.Logger
import com.android.volley.Response
import com.calldorado.ui.aftercall.reengagement.database.dao.Bo
import com.calldorado.util.UpgradeUtil
import com.calldorado.util.workmanagers.CalldoradoCommunicationWorker
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.util.Date
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

class CommunicationResponseHandler : Response.Listener<String?>, Continuation<Any?, Any?> {
    // Hold either the communication worker state or the remote config fetch arguments
    val worker: Any?
    val events: Any?
    val continueProc: Any?
    val command: Any?

    constructor(
        worker: CalldoradoCommunicationWorker?,
        events: JSONArray?,
        continueProc: Ref.BooleanRef?,
        command: JSONObject?
    ) {
        this.worker = worker
        this.events = events
        this.continueProc = continueProc
        this.command = command
    }

    constructor(
        handler: ConfigFetchHandler?,
        firstTask: Task<*>?,
        secondTask: Task<*>?,
        date: Date?
    ) {
        // Slots are reused in this fixed order (handler, first task, second task, date), and then
        // casts them back in the same order.
        this.worker = handler
        this.events = firstTask
        this.continueProc = secondTask
        this.command = date
    }

    public override fun onResponse(response: String?) {
        val worker = this.worker as CalldoradoCommunicationWorker
        val events = this.events as JSONArray?
        val continueProc = this.continueProc as Ref.BooleanRef
        val command = this.command as JSONObject
        try {
            Logger.log("CalldoradoCommunication", "Volley Response")
            Logger.log("CalldoradoCommunication", response)
            // The response text must be a bare number, and only 200 counts as success; null or
            // non-numeric text throws into the catch, which marks failure.
            if (Integer.parseInt(response!!) == 200) {
                InvestigationTracker.track(
                    worker.a,
                    "INVESTIGATION_KEY_NETWORK_COMM_END"
                )

                // Remove event that has been sent, from the database
                if (events!!.length() > 0) {
                    // Deletion runs only when the sent batch held events; a null events array
                    // throws at the !! and is treated as a failure.
                    val eventsRemoved: Int =
                        Bo.b(worker.applicationContext).d()
                    Logger.log(
                        CalldoradoCommunicationWorker::class.java.name, "Events removed:" + eventsRemoved
                    )
                }

                Logger.log(
                    "CalldoradoCommunication",
                    "continueProc=" + continueProc.element
                )
                // If there is an html reply, keep only its body
                if (worker.b != null && worker.b!!.length != 0) {
                    // Keeps the text between <body> and </body>; 6 is the length of "<body>". For
                    // "<html><body>hi</body>", from is 12 and to is 14, giving "hi". A missing
                    // </body> makes to -1, so substring throws and the catch marks failure.
                    val from: Int = worker.b!!.indexOf("<body>") + 6
                    val to: Int = worker.b!!.indexOf("</body>", from)
                    worker.b = worker.b!!.substring(from, to)
                    worker.c_4 = false
                    UpgradeUtil.g(worker.a, command)
                }
            } else {
                Logger.log(
                    "CalldoradoCommunication",
                    "ERROR http response code: $response"
                )
                worker.c_4 = true
            }

            // Reached on both the success and the non-200 paths after c_4 is set, and the catch
            // calls it too, so the worker always gets to continue.
            worker.c()
        } catch (e: Exception) {
            Logger.log("CalldoradoCommunication", e.message)
            worker.c_4 = true
            worker.c()
        }
    }


    /**
     * Any cast or reflection error, or an exception from the invoked method, escapes to the Task
     * framework and fails the task this continuation produces.
     */
    public override fun then(task: Task<Any?>): Any? {
        // Passes the stored arguments in constructor order, plus the finished task.
        // The library's own continuation (private); this version also takes the custom headers.
        return ConfigFetchHandler::class.java.getDeclaredMethod(
            "lambda\$fetchIfCacheExpiredAndNotThrottled\$2", Task::class.java, Task::class.java,
            Date::class.java, Map::class.java, Task::class.java
        ).also { it.isAccessible = true }.invoke(
            worker as ConfigFetchHandler,
            events as Task<*>,
            continueProc as Task<*>,
            command as Date,
            emptyMap<String, String>(),
            task
        )
    }

}

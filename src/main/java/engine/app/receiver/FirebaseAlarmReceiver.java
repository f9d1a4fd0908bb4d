/*
 * On each broadcast, reads the notification id stored under key_fcm_noti_id, puts it on the
 * controller's engine client and requests notification data with a new DataRequest.
 * FirebaseResponseHandler receives the reply.
 */
package engine.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import engine.app.fcm.GCMPreferences;
import engine.app.rest.request.DataRequest;
import engine.app.socket.EngineApiController;

/**
* FirebaseAlarmReceiver class extends BroadcastReceiver
*/


public class FirebaseAlarmReceiver extends BroadcastReceiver {

    public static final int defaultId = 0;

    @Override
    public void onReceive(final Context context, final Intent arg1) {
        System.out.println("152 get FirebaseAlarmReceiver.onReceive ");
        GCMPreferences prefs = new GCMPreferences(context);

        // A missing key yields an empty string, which is still assigned to the engine client
        // before the request.
        String urlNotification_id = prefs.sharedPreferences.getString("key_fcm_noti_id", "");
        DataRequest dataRequest = new DataRequest();

        final FirebaseResponseHandler responseHandler = new FirebaseResponseHandler(this, context);
        final EngineApiController controller = new EngineApiController(context, responseHandler, 3);
        controller.engineClient.notificationId = urlNotification_id;
        controller.requestNotification(dataRequest);
    }

}

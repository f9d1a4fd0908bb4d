/*
 * Handles the reply to FirebaseAlarmReceiver's notification request. Errors are only printed. A
 * response is turned into a string, passed through DataHubHandler and parsed with Gson into a
 * NotificationUIResponse, which may start an FCMController.
 */
package engine.app.receiver;

import android.content.Context;

import com.google.gson.Gson;

import engine.app.fcm.FCMController;
import engine.app.fcm.NotificationUIResponse;
import engine.app.server.v2.DataHubHandler;
import engine.app.socket.Response;

class FirebaseResponseHandler implements Response {
    public final FirebaseAlarmReceiver receiver;
    public final Context context;

    public FirebaseResponseHandler(FirebaseAlarmReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onError(String response, int reqType) {
        System.out.println("response on notification ERROR " + response);
    }

    @Override
    public void onResponse(Object response, int reqType, boolean fromLocal) {
        DataHubHandler dataHubHandler = new DataHubHandler();
        dataHubHandler.handleNotificationResponse(response.toString(), new DataHubHandler.NotificationListener() {
            @Override
            public void onNotificationData(String jsonData) {
                NotificationUIResponse notificationResponse = new Gson().fromJson(jsonData, NotificationUIResponse.class);
                // Only a status of "0", in any letter case, together with non-null data goes on; a
                // status of "1" or a missing data block drops the notification without any log.
                if (notificationResponse.status.equalsIgnoreCase("0") && notificationResponse.data != null) {
                    // The FCMController is not kept; only its constructor runs here.
                    new FCMController(context, notificationResponse);
                }
            }
        });

    }
}

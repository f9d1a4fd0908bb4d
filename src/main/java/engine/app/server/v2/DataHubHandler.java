package engine.app.server.v2;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * Checks the engine server's replies before they are handed on.
 */
public class DataHubHandler {

    /**
     * Passes a notification reply on when it is a JSON object; anything else is dropped.
     */
    public void handleNotificationResponse(String json, NotificationListener listener) {
        try {
            JsonElement element = JsonParser.parseString(json);
            if (element != null && element.isJsonObject()) {
                listener.onNotificationData(element.toString());
            } else {
                Log.d("DataHubHandler", "notification reply is not an object: " + json);
            }
        } catch (JsonParseException e) {
            Log.d("DataHubHandler", "notification reply not parsed: " + e);
        }
    }

    public interface NotificationListener {
        void onNotificationData(String jsonData);
    }
}

/*
 * Gson maps the notification server's JSON reply onto these fields by their SerializedName keys;
 * the nested data object carries the notification's id, text, and what a tap opens through
 * click_type and click_value.
 */
package engine.app.fcm;

import com.google.gson.annotations.SerializedName;

/**
 * The notification server's reply; status "0" means a notification is sent in data.
 */
public class NotificationUIResponse {
    @SerializedName("status")
    public String status;

    /**
     * Gson leaves this null when the reply has no data key.
     */
    @SerializedName("data")
    public NotificationData data;

    public static class NotificationData {
        @SerializedName("id")
        public String id;

        @SerializedName("title")
        public String title;

        @SerializedName("message")
        public String message;

        @SerializedName("click_type")
        public String clickType;

        @SerializedName("click_value")
        public String clickValue;
    }
}

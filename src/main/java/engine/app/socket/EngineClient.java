package engine.app.socket;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Sends the engine's requests to its server as JSON POSTs. The server's base URL is a setting
 * (preference "base_url" in "engine_server", else the system property "engine.server.url"): the
 * path of the URL the code names is sent to that base. With no base URL set, nothing is sent.
 */
public class EngineClient {
    public static final String PREFS = "engine_server";
    public static final String KEY_BASE_URL = "base_url";
    private static RequestQueue queue;

    public final Context context;
    public final Response response;
    public String notificationId;
    public String adPlacement;

    public EngineClient(Context context, Response response) {
        this.context = context.getApplicationContext();
        this.response = response;
    }

    public static String getBaseUrl(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String base = prefs.getString(KEY_BASE_URL, null);
        return base != null ? base : System.getProperty("engine.server.url");
    }

    /** The URL's path and query on the configured base, or null when no base is set. */
    public static String resolve(Context context, String url) {
        String base = getBaseUrl(context);
        if (base == null || base.isEmpty()) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String query = uri.getEncodedQuery();
        return base.replaceAll("/+$", "") + uri.getEncodedPath() + (query != null ? "?" + query : "");
    }

    public static synchronized RequestQueue queue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    public void executeRequest(String url, Object requestBody, final int reqType) {
        String target = resolve(context, url);
        if (target == null) {
            Log.d("EngineClient", "no server base URL set, request skipped: " + url);
            return;
        }
        JsonObject json = requestBody != null ? new Gson().toJsonTree(requestBody).getAsJsonObject() : new JsonObject();
        if (notificationId != null) {
            json.addProperty("notification_id", notificationId);
        }
        if (adPlacement != null) {
            json.addProperty("ad_placement", adPlacement);
        }
        json.addProperty("package_name", context.getPackageName());
        final byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        StringRequest request = new StringRequest(Request.Method.POST, target,
                result -> response.onObjectResult(result, reqType, false),
                error -> response.onStringResult(String.valueOf(error), reqType)) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return body;
            }
        };
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
        queue(context).add(request);
    }
}

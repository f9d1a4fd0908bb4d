/*
 * Sends the engine's requests as JSON POSTs and hands results back through a Response.
 * executeRequest maps the URL to the configured server with resolve, builds the body from the
 * request object plus notificationId, adPlacement and the package name, and calls send. send does
 * the HTTP exchange on a shared pool and posts onReply or onFailure to the main thread.
 * executeRequest turns these into onObjectResult or onStringResult tagged with the request type.
 * notificationId and adPlacement must be set before executeRequest to be included.
 */
package engine.app.socket;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the engine's requests to its server as JSON POSTs. The server's base URL is a setting
 * (preference "base_url" in "engine_server", else the system property "engine.server.url"): the
 * path of the URL the code names is sent to that base. With no base URL set, nothing is sent.
 * Replies come back on the main thread.
 */
public class EngineClient {
    public static final String PREFS = "engine_server";
    public static final String KEY_BASE_URL = "base_url";
    /**
     * A cached pool creates threads as needed and reuses idle ones. It is shared by every request
     * from every instance.
     */
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so every reply and failure callback from send runs on the UI
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Context context;
    public final Response response;
    public String notificationId;
    public String adPlacement;

    public EngineClient(Context context, Response response) {
        // Keeps the application context, so a long-lived client does not hold on to an Activity.
        this.context = context.getApplicationContext();
        this.response = response;
    }

    public static String getBaseUrl(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String base = prefs.getString(KEY_BASE_URL, null);
        // A stored preference wins even when it is empty. An empty base then makes resolve return
        // null, and the system property is not consulted.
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
        // Trailing slashes of the base are dropped, the host of url is discarded, and its encoded
        // path and query are appended. For example, base ".../api/" with path "/v1/ad" and query
        // "id=7" gives ".../api/v1/ad?id=7".
        return base.replaceAll("/+$", "") + uri.getEncodedPath() + (query != null ? "?" + query : "");
    }

    /**
     * Callbacks for send. Exactly one of the two is posted per request that reaches the connection
     * code.
     */
    public interface Reply {
        void onReply(String body);

        void onFailure(String error);
    }

    /** Sends the request off the main thread; the reply or failure is posted to the main thread. */
    public static void send(final String method, final String url, final byte[] body, final Reply reply) {
        NETWORK.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // Ten-second connect and read limits. A timeout is an IOException, so it ends in
                // onFailure.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestMethod(method);
                // Without a body no output stream is opened and no Content-Type is set.
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int code = connection.getResponseCode();
                // Any non-2xx status fails with text such as "HTTP 404", and the response body is
                // not read.
                if (code < 200 || code >= 300) {
                    final String error = "HTTP " + code;
                    MAIN.post(() -> reply.onFailure(error));
                    return;
                }
                // The body is read in 4096-byte chunks into memory and decoded as UTF-8 only once
                // it is complete.
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] chunk = new byte[4096];
                    int n;
                    while ((n = in.read(chunk)) != -1) {
                        buffer.write(chunk, 0, n);
                    }
                }
                final String result = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
                MAIN.post(() -> reply.onReply(result));
            } catch (IOException e) {
                final String error = String.valueOf(e);
                MAIN.post(() -> reply.onFailure(error));
            } finally {
                // Runs after success, HTTP error or IO error alike, releasing the connection.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    public void executeRequest(String url, Object requestBody, final int reqType) {
        String target = resolve(context, url);
        // With no base URL the request is only logged, and the Response is never called.
        if (target == null) {
            Log.d("EngineClient", "no server base URL set, request skipped: " + url);
            return;
        }
        // The request object must serialize to a JSON object, because getAsJsonObject throws for
        // arrays or primitives. A null request gives an empty object.
        JsonObject json = requestBody != null ? new Gson().toJsonTree(requestBody).getAsJsonObject() : new JsonObject();
        if (notificationId != null) {
            json.addProperty("notification_id", notificationId);
        }
        if (adPlacement != null) {
            json.addProperty("ad_placement", adPlacement);
        }
        // addProperty replaces an existing key, so these three fields override same-named fields
        // of the request object.
        json.addProperty("package_name", context.getPackageName());
        send("POST", target, json.toString().getBytes(StandardCharsets.UTF_8), new Reply() {
            @Override
            public void onReply(String body) {
                // The raw body string is passed unparsed, with isLocalJson false, and reqType
                // echoes the type given to executeRequest.
                response.onObjectResult(body, reqType, false);
            }

            @Override
            public void onFailure(String error) {
                response.onStringResult(error, reqType);
            }
        });
    }
}

/*
 * Holds the fixed ad-service and push-service endpoint URLs and sends requests through an
 * EngineClient, but only while a Wi-Fi or mobile connection is active. The constructor registers
 * this controller as the client's Response, so each result comes back through the two overrides
 * and is passed on unchanged to the caller's listener. The context is held weakly and read again
 * on every connectivity check. Placement names are copied onto the client separately, before
 * requests are made.
 */
package engine.app.socket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import engine.app.server.v2.DataHubConstant;

import java.lang.ref.WeakReference;

public class EngineApiController implements Response {

    public int adFormat;
    /**
     * Weak so the controller does not keep the context alive; hasNetworkConnection calls get() on
     * it, so the context must still be reachable whenever a request is made.
     */
    public WeakReference<Context> appContextRef;
    public String adResponseUrl;
    public String appStatusUrl;
    public String gcmUrl;
    public String reffUrl;
    public String inhouseUrl;
    public String inappReportUrl;
    public String notificationUrl;
    public String gcmV4Url;
    /**
     * Receives every string and object result relayed from engineClient.
     */
    public Response responseListener;
    public EngineClient engineClient;

    public EngineApiController(Context context, Response responseListener, int adFormat) {
        this.appContextRef = new WeakReference<>(context);
        this.responseListener = responseListener;
        this.adFormat = adFormat;
        // Passing this as the client's Response is what routes client results into onStringResult
        // and onObjectResult below.
        this.engineClient = new EngineClient(appContextRef.get(), this);
        int serverMode = DataHubConstant.serverMode;

        adResponseUrl = "https://adservice.example/engine/adservicevfour/adsresponse?engv=6";
        appStatusUrl = "https://adservice.example/engine/adservicevfour/checkappstatus?engv=6";
        reffUrl = "https://adservice.example/engine/gcm/requestreff?engv=6";
        inhouseUrl = "https://adservice.example/engine/adservicevfour/inhousbanner?engv=6";

        inappReportUrl = "https://adservice.example/engine/inappreporting/successInapp?engv=6";
        gcmUrl = "https://pushservice.example/engine/gcm/requestgcm?engv=6";
        notificationUrl = "https://pushservice.example/engine/gcm/requestnotification?engv=6";
        gcmV4Url = "https://pushservice.example/engine/gcm/requestgcmv4?engv=6";
    }

    /**
     * Both overrides forward the client's result with its response code and local-JSON flag
     * untouched, so the caller sees exactly what the client produced.
     */
    @Override
    public void onStringResult(String responseData, int responseCode) {
        responseListener.onStringResult(responseData, responseCode);
    }

    @Override
    public void onObjectResult(Object responseData, int responseCode, boolean isLocalJson) {
        responseListener.onObjectResult(responseData, responseCode, isLocalJson);
    }

    /**
     * Returns true only when the active network reports the Wi-Fi or mobile type; any other type,
     * no active network, or a null ConnectivityManager all give false.
     */
    public final boolean hasNetworkConnection() {
        boolean hasConnectedWifi = false;
        boolean hasConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) appContextRef.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {

            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            if (activeNetInfo != null) {
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI)
                    hasConnectedWifi = true;
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                    hasConnectedMobile = true;
            }

        }
        return hasConnectedWifi || hasConnectedMobile;
    }

    /**
     * Sends obj with the ad format given to the constructor; when offline, only the log line runs,
     * no request is made and the listener is never called.
     */
    public void requestInhouseAd(Object obj) {
        System.out.println("here is the INHOUSE_URL " + inhouseUrl);
        if (hasNetworkConnection()) {
            engineClient.executeRequest(inhouseUrl, obj, adFormat);
        }
    }

    /**
     * Same offline rule as requestInhouseAd: without Wi-Fi or mobile, no notification request goes
     * out and no callback follows.
     */
    public void requestNotification(Object obj) {
        if (hasNetworkConnection()) {
            engineClient.executeRequest(notificationUrl, obj, adFormat);
        }
    }

    // Only known placement names are stored on the client; others are ignored.
    public void setPlacementType(String placementType) {
        EngineClient client = this.engineClient;
        // A null placementType makes this string switch throw NullPointerException; an unlisted
        // name leaves the client's previous adPlacement as it was.
        switch (placementType) {
            case "bottom_banner":
                client.adPlacement = "bottom_banner";
                break;
            case "native_large":
                client.adPlacement = "native_large";
                break;
            case "top_banner":
                client.adPlacement = "top_banner";
                break;
            case "native_medium":
                client.adPlacement = "native_medium";
                break;
            case "exit_full_ads":
                client.adPlacement = "exit_full_ads";
                break;
            case "launch_full_ads":
                client.adPlacement = "launch_full_ads";
                break;
            case "cp_start":
                client.adPlacement = "cp_start";
                break;
            case "banner_rectangle":
                client.adPlacement = "banner_rectangle";
                break;
            case "cp_exit":
                client.adPlacement = "cp_exit";
                break;
            case "banner_large":
                client.adPlacement = "banner_large";
                break;
            case "full_ads":
                client.adPlacement = "full_ads";
                break;
            default:
                break;
        }
    }


}

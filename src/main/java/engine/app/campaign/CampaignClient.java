/*
 * Sends one GET for the campaign JSON to CAMPAIGN_PATH under the engine server's base URL and
 * routes the outcome. A body that parses as a JSON object goes to CampaignClient$1.onResponse. A
 * body that doesn't parse, and any transport failure, both go to CampaignClient$2.onErrorResponse
 * wrapped in a VolleyError.
 */
package engine.app.campaign;

import android.content.Context;

import com.android.volley.VolleyError;

import engine.app.socket.EngineClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the campaign JSON from the engine server (its base URL is EngineClient's setting); the
 * reply becomes CampaignHandler's response through CampaignClient$1, a failure goes to
 * CampaignClient$2.
 */
public class CampaignClient {
    public static final String CAMPAIGN_PATH = "/engine/campaign/campaigndata";

    public final Context context;

    public CampaignClient(Context context) {
        // Keeping the application context means a client created from an Activity doesn't hold on
        // to that activity.
        this.context = context.getApplicationContext();
    }

    public void requestCampaign() {
        String base = EngineClient.getBaseUrl(context);
        // With no base URL, no request is sent and neither callback runs.
        if (base == null || base.isEmpty()) {
            return;
        }
        // Trailing slashes are stripped first so the join has a single slash: a base of "srv//"
        // becomes "srv/engine/campaign/campaigndata".
        EngineClient.send("GET", base.replaceAll("/+$", "") + CAMPAIGN_PATH, null, new EngineClient.Reply() {
            @Override
            public void onReply(String body) {
                try {
                    new CampaignClient$1().onResponse(new JSONObject(body));
                } catch (JSONException e) {
                    new CampaignClient$2().onErrorResponse(new VolleyError(e));
                }
            }

            @Override
            public void onFailure(String error) {
                new CampaignClient$2().onErrorResponse(new VolleyError(error));
            }
        });
    }
}

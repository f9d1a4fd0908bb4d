package engine.app.campaign;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import engine.app.socket.EngineClient;

/**
 * Fetches the campaign JSON from the engine server (its base URL is EngineClient's setting); the
 * reply becomes CampaignHandler's response through CampaignClient$1.
 */
public class CampaignClient {
    public static final String CAMPAIGN_PATH = "/engine/campaign/campaigndata";

    public final Context context;

    public CampaignClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void requestCampaign() {
        String base = EngineClient.getBaseUrl(context);
        if (base == null || base.isEmpty()) {
            return;
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, base.replaceAll("/+$", "") + CAMPAIGN_PATH, null,
                new CampaignClient$1(), new CampaignClient$2());
        request.setShouldCache(false);
        EngineClient.queue(context).add(request);
    }
}

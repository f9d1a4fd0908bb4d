package engine.app.campaign;

import com.android.volley.Response;
import com.google.gson.Gson;

import engine.app.campaign.response.CampaignResponse;

import java.io.PrintStream;

import org.json.JSONObject;

/**
 * Volley success listener of the campaign request; it writes the received object to standard
 * output after a fixed prefix and keeps it as CampaignHandler's response.
 */
class CampaignClient$1 implements Response.Listener<JSONObject> {
    CampaignClient$1() {
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        PrintStream printStream = System.out;
        StringBuilder builder = new StringBuilder("7869 response obtained id ");
        builder.append((Object) jSONObject);
        printStream.println(builder.toString());
        CampaignHandler.getInstance().response = new Gson().fromJson(jSONObject.toString(), CampaignResponse.class);
    }
}

package engine.app.campaign;

import com.android.volley.Response;

import java.io.PrintStream;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Volley success listener for a JSON object request; it writes the received object to standard
 * output after a fixed prefix.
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
        Objects.requireNonNull(null);
        throw null;
    }
}

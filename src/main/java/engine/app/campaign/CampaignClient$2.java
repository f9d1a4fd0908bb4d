package engine.app.campaign;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.PrintStream;

/**
 * Volley error listener; it writes the error's string form to standard output after a fixed
 * prefix. CampaignHandler's response is left as it was. The decompiler lost the rest of this body,
 * and nothing in the tree shows what it did.
 */
class CampaignClient$2 implements Response.ErrorListener {
    CampaignClient$2() {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        PrintStream printStream = System.out;
        StringBuilder builder = new StringBuilder("response is here ");
        builder.append((Object) volleyError);
        printStream.println(builder.toString());
    }
}

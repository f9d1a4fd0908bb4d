/* Stand-in for the IronSource SDK (not served): plain, only the members the project calls. */
package com.ironsource.sdk.cache;

import org.json.JSONObject;

/** The cache's metadata, one JSON object kept in memory. */
public class d_2 {
    private JSONObject metadata = new JSONObject();

    public JSONObject a() { return metadata; }

    public void b(JSONObject metadata) { this.metadata = metadata; }
}

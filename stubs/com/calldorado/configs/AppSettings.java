/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.configs;

import android.content.SharedPreferences;

public class AppSettings {
    public String accountId;
    public String appId;
    public String storeId;
    public final SharedPreferences prefs;
    public final SharedPreferences accountPrefs;

    AppSettings(SharedPreferences prefs) { this.prefs = prefs; this.accountPrefs = prefs; }

    public String getAppId() { return appId; }
}

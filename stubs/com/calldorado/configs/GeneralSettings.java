/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.configs;

import android.content.SharedPreferences;

import app.ads.SyncConfig;

public class GeneralSettings {
    public long initTiming;
    public final SharedPreferences prefs;
    public boolean wsf;
    public boolean deferInit;
    private boolean sdkInitialized;
    private final SyncConfig syncConfig = new SyncConfig();

    GeneralSettings(SharedPreferences prefs) { this.prefs = prefs; }

    public SyncConfig getSyncConfig() { return syncConfig; }
    public void setSdkInitialized(boolean initialized) { sdkInitialized = initialized; }
    /** The config last received from the SDK server: none here. */
    public Object getCachedConfig() { return null; }
}

/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.configs;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's settings, grouped as the SDK code reads them; kept in one preferences file. */
public class Configs {
    public final SharedPreferences prefs;
    private final Debug debug;
    private final Ads ads;
    private final Referral referral;
    private final Privacy privacy;
    private final Client client;
    private final AdSettings adSettings = new AdSettings();
    private final AdConfig adConfig;
    private final GeneralSettings generalSettings;
    private final StartupSettings startupSettings = new StartupSettings();
    private final AppSettings appSettings;
    private final Timeouts timeouts;
    private final ClientConfig clientConfig = new ClientConfig();
    private final DebugConfig debugConfig = new DebugConfig();

    public Configs(Context context) {
        prefs = context.getSharedPreferences("calldorado_configs", Context.MODE_PRIVATE);
        debug = new Debug();
        ads = new Ads(prefs);
        referral = new Referral();
        privacy = new Privacy();
        client = new Client();
        adConfig = new AdConfig(prefs);
        generalSettings = new GeneralSettings(prefs);
        appSettings = new AppSettings(prefs);
        timeouts = new Timeouts(prefs);
    }

    public Timeouts b() { return timeouts; }
    public Referral c() { return referral; }
    public Privacy d() { return privacy; }
    public Client e() { return client; }
    public Ads f() { return ads; }
    public Debug i() { return debug; }
    public AdSettings adSettings() { return adSettings; }
    public ClientConfig getClientConfig() { return clientConfig; }
    public DebugConfig getDebugConfig() { return debugConfig; }
    public AdConfig adConfig() { return adConfig; }
    public GeneralSettings getGeneralSettings() { return generalSettings; }
    public StartupSettings getStartupSettings() { return startupSettings; }
    public AppSettings getAppSettings() { return appSettings; }

    /** Debug settings: the last server reply and the ad-limit overlay switch. */
    public static class Debug {
        public String s = "";
        public boolean c() { return false; }
    }

    /** Ad settings: advertising id, tracking and the ad-event switch (E). */
    public static class Ads {
        private final SharedPreferences prefs;
        public boolean E;
        public String q = "";
        private boolean advertisingOn;
        Ads(SharedPreferences prefs) { this.prefs = prefs; }
        public void n(String advertisingId) { q = advertisingId; prefs.edit().putString("advertisingId", advertisingId).apply(); }
        public void g(boolean on) { advertisingOn = on; }
        public boolean j() { return advertisingOn; }
    }

    /** Install referral. */
    public static class Referral {
        public String n0 = "";
    }

    /** Privacy: F = the user allows selling of data. */
    public static class Privacy {
        public boolean F;
    }

    /** Client settings (flags the SDK code reads). */
    public static class Client {
        public boolean s, i, j, A, B, y;
        public String h = "";
    }

    /** Timeouts. */
    public static class Timeouts {
        private final SharedPreferences prefs;
        public long i;
        public SharedPreferences c_4;
        Timeouts(SharedPreferences prefs) { this.prefs = prefs; this.c_4 = prefs; }
        public boolean hangUp;
        /** Sets whether blocked calls are hung up. */
        public void r(boolean value) { hangUp = value; }
    }

    public static class ClientConfig {
        public boolean eventLoggingEnabled;
        private boolean adsEnabled = true;
        public boolean isAdsEnabled() { return adsEnabled; }
    }

    public static class DebugConfig {
        private boolean networkDebugEnabled;
        public boolean isNetworkDebugEnabled() { return networkDebugEnabled; }
    }

    public static class AdSettings {
        private boolean adTrackingEnabled;
        public void setAdTrackingEnabled(boolean enabled) { adTrackingEnabled = enabled; }
    }

    public static class AdConfig {
        public boolean adEventsEnabled;
        public String adNetwork;
        public final SharedPreferences preferences;
        AdConfig(SharedPreferences prefs) { preferences = prefs; }
    }

    public static class StartupSettings {
        public long initStartTime = System.currentTimeMillis();
    }
}

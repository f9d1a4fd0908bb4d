/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado;

import android.content.Context;

import com.calldorado.configs.Configs;

public class CalldoradoApplication {
    private static CalldoradoApplication instance;
    /** The SDK configuration (also reachable as {@link #configs}). */
    public final Configs a;
    public final Configs configs;
    public final Configs config;
    private final app.ads.AdTargeting targeting = new app.ads.AdTargeting();
    private final AdSettings adSettings = new AdSettings();
    private final WicState wicState = new WicState();

    private CalldoradoApplication(Context context) {
        a = new Configs(context.getApplicationContext());
        configs = a;
        config = a;
    }

    public static synchronized CalldoradoApplication d(Context context) {
        if (instance == null) instance = new CalldoradoApplication(context);
        return instance;
    }

    public static CalldoradoApplication getInstance(Context context) {
        return d(context);
    }

    /** The in-call screen's state. */
    public WicState h() {
        return wicState;
    }

    public app.ads.AdTargeting getTargeting() {
        return targeting;
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public static class WicState {
        public boolean callBlocked;

        /** Marks the current call as blocked. */
        public void F1g(boolean blocked) { callBlocked = blocked; }
    }

    /** The ad zones and their waterfalls (none configured here). */
    public static class AdSettings {
        private final ZoneList zoneList = new ZoneList();
        public ZoneList getZoneList() { return zoneList; }
    }

    public static class ZoneList {
        private final java.util.Map<String, Zone> zones = new java.util.HashMap<>();
        public Zone getZone(String name) { return zones.get(name); }
    }

    public static class Zone {
        private final com.calldorado.ad.data_models.AdProfileList profiles = new com.calldorado.ad.data_models.AdProfileList();
        public com.calldorado.ad.data_models.AdProfileList getAdProfiles() { return profiles; }
    }
}

/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado;

import android.content.Context;

import com.calldorado.configs.Configs;

public class CalldoradoApplication {
    private static CalldoradoApplication instance;
    /** The SDK configuration (also reachable as {@link #configs}). */
    public final Configs a;
    public final Configs configs;

    private CalldoradoApplication(Context context) {
        a = new Configs(context.getApplicationContext());
        configs = a;
    }

    public static synchronized CalldoradoApplication d(Context context) {
        if (instance == null) instance = new CalldoradoApplication(context);
        return instance;
    }

    public static CalldoradoApplication getInstance(Context context) {
        return d(context);
    }

    public Configs h() {
        return a;
    }
}

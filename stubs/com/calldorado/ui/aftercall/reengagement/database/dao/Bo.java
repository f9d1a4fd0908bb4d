/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ui.aftercall.reengagement.database.dao;

import android.content.Context;

/** Stored re-engagement events. */
public class Bo {
    private static Bo instance;
    private int count;

    public static synchronized Bo b(Context context) {
        if (instance == null) instance = new Bo();
        return instance;
    }

    /** Removes every stored event; returns how many. */
    public int d() {
        int removed = count;
        count = 0;
        return removed;
    }
}

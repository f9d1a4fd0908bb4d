/*
 * Holds a nested SharedPreferences change listener whose callback ignores the preferences and key.
 * Any registered instance throws on every change it is notified of.
 */
package com.dorvitra.hidemedia.main.util;

import android.content.SharedPreferences;

import java.util.Objects;

public class DiscreteScrollViewOptions {

    public static class TransitionTimeChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Always fails with a NullPointerException.
            Objects.requireNonNull(null);
            throw null;
        }

    }
}

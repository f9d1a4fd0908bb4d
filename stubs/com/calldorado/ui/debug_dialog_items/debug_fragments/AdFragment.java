/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ui.debug_dialog_items.debug_fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.calldorado.configs.Configs;

public class AdFragment extends Fragment {
    public static String y = "AdFragment";
    public boolean w;
    public LinearLayout v;
    public ScrollView m;
    public Settings l;

    /** The debug ad settings. */
    public static class Settings {
        private final Configs.Timeouts timeouts;
        public Settings(Configs configs) { timeouts = configs.b(); }
        public Configs.Timeouts i() { return timeouts; }
    }

    public Context i() {
        return requireContext();
    }

    public static void handleDeleteClick(AdFragment fragment, int position) {
    }
}

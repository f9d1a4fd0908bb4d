/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.calldorado.Calldorado;

import java.util.HashMap;

/** The SDK's settings screen: one switch showing whether the terms are accepted. */
public class SettingsActivity extends Activity {
    public Switch termsSwitch;
    public final Config config = new Config();

    public class Config {
        public void acceptEula() {
            accept(Calldorado.Condition.EULA);
        }

        public void acceptPrivacyPolicy() {
            accept(Calldorado.Condition.PRIVACY_POLICY);
        }

        private void accept(Calldorado.Condition condition) {
            HashMap<Calldorado.Condition, Boolean> map = new HashMap<>();
            map.put(condition, true);
            Calldorado.a(SettingsActivity.this, map);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        termsSwitch = new Switch(this);
        termsSwitch.setText("Terms accepted");
        layout.addView(termsSwitch);
        setContentView(layout);
        updateSwitches();
    }

    public void updateViews() {
    }

    public void updateSwitches() {
        if (termsSwitch == null) return;
        java.util.Map<Calldorado.Condition, Boolean> map = Calldorado.b(this);
        termsSwitch.setChecked(Boolean.TRUE.equals(map.get(Calldorado.Condition.EULA))
                && Boolean.TRUE.equals(map.get(Calldorado.Condition.PRIVACY_POLICY)));
    }
}

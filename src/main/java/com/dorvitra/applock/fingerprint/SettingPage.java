/*
 * Settings screen fragment for the app lock. onCreateView inflates the layout, binds each view,
 * loads saved values from MyPreferences and attaches listeners; most of these are
 * SettingPageClickListener or SettingSwitchListener instances that differ only by an int mode. A
 * lock-delay choice reaches setLockDelay, which saves it, relabels the exit-time text and
 * refreshes the lock screen manager. onResume re-syncs the lock-type radio group while its
 * listener is detached, so only a user's tap opens ChangePasswordActivity. onDestroy writes the
 * vibration and reboot switch states back, which requires onCreateView to have run, since it reads
 * those views.
 */
package com.dorvitra.applock.fingerprint;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;
import com.dorvitra.applock.R;
import com.dorvitra.applock.activity.ChangePasswordActivity;
import com.dorvitra.applock.bottomsheet.LanguageActivity;
import com.dorvitra.applock.helper.AppLockManager;
import com.dorvitra.applock.helper.ReadWriteAppsList;
import com.dorvitra.applock.service.LockService;
import com.dorvitra.applock.util.MyPreferences;

import engine.app.fcm.GCMPreferences;

public class SettingPage extends Fragment implements RadioGroup.OnCheckedChangeListener {
    public Activity activity;
    public RadioGroup radioGroup;
    public ReadWriteAppsList appsList;
    public FingerprintManager fingerprintManager;

    /**
     * Created lazily in onCreateView. The null check keeps a single instance when the view of this
     * retained fragment is rebuilt.
     */
    public GCMPreferences gcmPreferences = null;
    /**
     * Seven labels indexed by the stored exit time from 0 to 6. A stored value outside that range
     * throws ArrayIndexOutOfBoundsException wherever a label is looked up.
     */
    public String[] lockDelayLabels;
    public SwitchCompat newAppAlertSwitch;
    public LinearLayout changeLangLayout;
    public LinearLayout defaultSettingLayout;
    public SwitchCompat vibrationSwitch;

    public MaterialCardView fingerPrintLayout;
    public SwitchCompat fingerprintSwitch;
    public RadioButton patternLockButton;
    public RadioButton pinLockButton;
    public MyPreferences preferences;
    public TextView changePasswordText;
    public TextView securityQuestionText;
    public SwitchCompat hidePasswordSwitch;
    public TextView exitTimeText;
    public SwitchCompat rebootSwitch;
    public MaterialCardView callIdLayout;



    @Override
    @SuppressLint({"MissingInflatedId"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A retained fragment keeps its fields across configuration changes, so values such as
        // gcmPreferences survive while onCreateView inflates a new view.
        setRetainInstance(true);
        View view = inflater.inflate(R.layout.activity_settings, container, false);

        activity = getActivity();
        appsList = new ReadWriteAppsList(getActivity());


        preferences = MyPreferences.getInstance(activity);
        if (gcmPreferences == null) {
            gcmPreferences = new GCMPreferences(getContext());
        }

        // This order gives the stored exit time its meaning: 0 is always lock, 3 is one minute and
        // 6 is until the screen turns off. LockTimeoutListener writes its indices in the same
        // order.
        lockDelayLabels = new String[]{getContext().getResources().getString(R.string.always_lock),
                getContext().getResources().getString(R.string.lock_15_secs),
                getContext().getResources().getString(R.string.lock_30_secs),
                getContext().getResources().getString(R.string.lock_1_min),
                getContext().getResources().getString(R.string.lock_5_min),
                getContext().getResources().getString(R.string.lock_30_min),
                getContext().getResources().getString(R.string.lock_until_the_screen_turns_off)};


        changePasswordText = (TextView) view.findViewById(R.id.cahange_password);
        securityQuestionText = (TextView) view.findViewById(R.id.change_security_question);
        exitTimeText = (TextView) view.findViewById(R.id.tv_briefexitTime);
        // Several views share SettingPageClickListener and differ only by the mode passed here: 5
        // for the exit time and 6 for change password, with 0 to 4 used further down.
        exitTimeText.setOnClickListener(new SettingPageClickListener(this, 5));

        Log.d("TAG", "init lock type from shared  : " + preferences.getLockType());

        // Must run after lockDelayLabels is built, because the saved exit time is used directly as
        // an index into it.
        exitTimeText.setText(lockDelayLabels[preferences.getExitTime()]);

        changePasswordText.setOnClickListener(new SettingPageClickListener(this, 6));


        this.radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        this.patternLockButton = (RadioButton) view.findViewById(R.id.pattern_lock);
        this.pinLockButton = (RadioButton) view.findViewById(R.id.pin_lock);
        this.fingerPrintLayout = (MaterialCardView) view.findViewById(R.id.finger_print_layout);
        this.fingerprintSwitch = (SwitchCompat) view.findViewById(R.id.enable_fingerprint);
        this.defaultSettingLayout = (LinearLayout) view.findViewById(R.id.defalult_setting);
        this.changeLangLayout = (LinearLayout) view.findViewById(R.id.ll_change_lang);
        this.callIdLayout = (MaterialCardView) view.findViewById(R.id.layoutCallID);
        TextView tvChngLng = (TextView) view.findViewById(R.id.tv_changeLang);
        LockService lockService = new LockService();

        boolean isDefaultPin = preferences.preferences.getBoolean("defaultpin", true);


        vibrationSwitch = (SwitchCompat) view.findViewById(R.id.ck_vibration);
        newAppAlertSwitch = (SwitchCompat) view.findViewById(R.id.enable_new_app_insttaled_allert);
        this.callIdLayout.setOnClickListener(new SettingPageClickListener(this, 0));

        this.changeLangLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LanguageActivity languageActivity = new LanguageActivity();
                languageActivity.show(SettingPage.this.getChildFragmentManager(), "Change Language");


            }
        });
        this.defaultSettingLayout.setOnClickListener(new SettingPageClickListener(this, 1));

        // FingerprintManager exists only from API 23. Older devices, a missing service or
        // undetected hardware hide the fingerprint card. Below API 23 fingerprintManager stays
        // null, which SettingSwitchListener checks before doing anything.
        if (Build.VERSION.SDK_INT >= 23) {
            KeyguardManager keyguardManager = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);
            FingerprintManager systemService = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
            this.fingerprintManager = systemService;
            if (systemService == null || !systemService.isHardwareDetected()) {
                this.fingerPrintLayout.setVisibility(View.GONE);
            } else {
                this.fingerPrintLayout.setVisibility(View.VISIBLE);
            }
        } else {
            this.fingerPrintLayout.setVisibility(View.GONE);
        }
        this.vibrationSwitch.setOnClickListener(new SettingPageClickListener(this, 2));
        this.securityQuestionText.setOnClickListener(new SettingPageClickListener(this, 4));
        rebootSwitch = (SwitchCompat) view.findViewById(R.id.ck_reeboot);
        // Defaults to on when nothing has been saved under this key.
        rebootSwitch.setChecked(preferences.preferences.getBoolean("lock_on_reboot", true));
        rebootSwitch.setOnClickListener(new SettingPageClickListener(this, 3));
        this.hidePasswordSwitch = (SwitchCompat) view.findViewById(R.id.ck_hide_password);
        hidePasswordSwitch.setChecked(preferences.isHidePassword());
        // setChecked runs before the listener is attached, so restoring the saved state does not
        // write it back. Mode 0 of SettingSwitchListener handles this switch, and mode 1 handles
        // the fingerprint switch.
        hidePasswordSwitch.setOnCheckedChangeListener(new SettingSwitchListener(this, 0));
        vibrationSwitch.setChecked(preferences.isVibration());
        newAppAlertSwitch.setChecked(preferences.preferences.getBoolean("new_installed_app_alert", true));

        // Each toggle is written and committed at once. The default of true used in the read above
        // applies until the first toggle.
        newAppAlertSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MyPreferences prefs = SettingPage.this.preferences;
                prefs.editor.putBoolean("new_installed_app_alert", isChecked);
                prefs.editor.commit();
            }
        });
        // Off unless enabled before. As with the other switches, the listener is attached after
        // the state is restored, so restoring it triggers nothing.
        fingerprintSwitch.setChecked(preferences.preferences.getBoolean("finger_print", false));
        fingerprintSwitch.setOnCheckedChangeListener(new SettingSwitchListener(this, 1));


        return view;
    }






    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both switches are read from views created in onCreateView, so their current on-screen
        // states are what gets saved, committed one after the other.
        boolean vib = vibrationSwitch.isChecked();
        preferences.editor.putBoolean("vibration", vib);
        preferences.editor.commit();
        boolean reboot = rebootSwitch.isChecked();
        preferences.editor.putBoolean("reeboot", reboot);
        preferences.editor.commit();
    }

    /**
     * Request codes 5 to 8 set the image, video, audio and apk flags. A result of 0 is
     * PackageManager.PERMISSION_GRANTED. An empty result array, as from a cancelled request,
     * leaves the preferences unchanged. The flag is only stored: this page has no view for it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        System.out.println("<<<<SettingPage.onRequestPermissionsResult");
        System.out.println("<<<<SettingPage.onRequestPermissionsResult");
        switch (requestCode) {
            case 5:
                // Only the first result is checked. When one request asks for several permissions,
                // the flag follows the first of them.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    preferences.editor.putBoolean("enable_image", true);
                    preferences.editor.commit();
                }

                break;
            case 6:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    preferences.editor.putBoolean("enable_video", true);
                    preferences.editor.commit();
                }

                break;
            case 7:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    preferences.editor.putBoolean("enable_audio", true);
                    preferences.editor.commit();
                }

                break;
            case 8:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    preferences.editor.putBoolean("enable_apk", true);
                    preferences.editor.commit();
                }

                break;
        }
    }



 @Override
    public void onResume() {
        super.onResume();

        // Checking a radio button fires the group's listener. Detaching it first stops every
        // resume from launching ChangePasswordActivity.
        radioGroup.setOnCheckedChangeListener(null);
        // A lock type other than 0 or 1 leaves both buttons as they were.
        int lockType = preferences.getLockType();
        // 0 = PIN, 1 = pattern
        if (lockType == 0) {
            pinLockButton.setChecked(true);
        } else if (lockType == 1) {
            patternLockButton.setChecked(true);
        }

        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Log.d("SettingPage", "onCreateView: " +
                "11111");
        Intent i = new Intent(activity,
                ChangePasswordActivity.class);
        // The radio buttons store nothing themselves: ChangePasswordActivity sets the new PIN or
        // pattern with is_first_time false. If the user backs out there, the next onResume
        // restores the button for the saved lock type.
        if (checkedId == R.id.pattern_lock) {
            i.putExtra("page_come_from", "page_change_pattern");
            i.putExtra("is_first_time", false);
            startActivity(i);
        } else if (checkedId == R.id.pin_lock) {
            i.putExtra("page_come_from", "page_change_password");
            i.putExtra("is_first_time", false);
            startActivity(i);
        }
    }

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    /**
     * Saves exitTime under _exitTime and shows its label, then refreshes AppLockManager's lock
     * screen manager so the new delay takes effect. exitTime must be 0 to 6 to index
     * lockDelayLabels. If preferences is still null, as before onCreateView, nothing is saved or
     * relabelled, but the refresh still runs.
     */
    public final void setLockDelay(int exitTime) {
        MyPreferences preferences = this.preferences;
        if (preferences != null) {
            preferences.editor.putInt("_exitTime", exitTime);
            preferences.editor.commit();
            exitTimeText.setText(lockDelayLabels[exitTime]);
        }
        AppLockManager.getInstance().lockScreenManager.refresh();


    }

}

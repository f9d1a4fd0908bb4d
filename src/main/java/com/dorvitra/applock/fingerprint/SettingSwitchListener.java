/*
 * Handles two of SettingPage's switches, choosing the behaviour by the mode given at construction.
 * Mode 0 saves the hide-password switch under patternnew, and any other mode runs the fingerprint
 * flow. The fingerprint flow acts only while the switch is pressed. Turning it on first sets the
 * switch back to off, then shows an alert, an enrollment prompt or FingerPrintAuthFragment,
 * depending on hardware, the _isfinger flag and enrolled fingerprints. Turning it off clears the
 * finger_print preference.
 */
package com.dorvitra.applock.fingerprint;

import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calldorado.ui.debug_dialog_items.debug_fragments.f_2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dorvitra.applock.R;
import com.dorvitra.applock.bottomsheet.FingerPrintAuthFragment;
import com.dorvitra.applock.util.MyPreferences;

import java.util.Objects;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {



    /**
     * SettingPage passes 0 for the hide-password switch and 1 for the fingerprint switch. Any
     * non-zero value takes the default branch.
     */
    public final int mode;
    public final SettingPage page;


    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                SettingPage settingPage = this.page;
                MyPreferences prefs = settingPage.preferences;
                // Reads the page's switch instead of the callback argument. SettingPage attaches
                // mode 0 to that same switch, so both hold the same state.
                boolean isChecked = settingPage.hidePasswordSwitch.isChecked();
                prefs.editor.putBoolean("patternnew", isChecked);
                prefs.editor.commit();
                return;
            default:
                SettingPage settingPage2 = this.page;
                int i = SettingPage.defaultValue;
                Objects.requireNonNull(settingPage2);
                // isPressed is true only while the user is touching the view. Changes made by code
                // when the switch is not pressed are therefore ignored here.
                if (compoundButton.isPressed()) {
                    if (z) {
                        // The switch goes back to off before any check, so each path that shows
                        // only a message leaves it off. The enrolled-fingerprint path hands the
                        // switch to FingerPrintAuthFragment.
                        settingPage2.fingerprintSwitch.setChecked(false);
                        // When fingerprintManager is null, which SettingPage leaves below API 23
                        // or when the service is missing, nothing further happens and the switch
                        // stays off.
                        if (settingPage2.fingerprintManager != null) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                System.out.println("here is the pnd.app2.vault5.fingerprint ");
                                FingerprintManager fingerprintManager = settingPage2.fingerprintManager;
                                if (fingerprintManager == null || fingerprintManager.isHardwareDetected()) {
                                    // _isfinger defaults to true. When it is false, a
                                    // non-cancelable alert with fingerprint_enable_message is
                                    // shown and nothing is enabled.
                                    if (!settingPage2.preferences.preferences.getBoolean("_isfinger", true)) {
                                        System.out.println("here is the pnd.app2.vault5.fingerprint if case");
                                        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(settingPage2.getContext());
                                        String alertTitle = settingPage2.getString(R.string.alert);
                                        materialAlertDialogBuilder.setTitle(alertTitle);
                                        materialAlertDialogBuilder.setMessage(R.string.fingerprint_enable_message);
                                        AlertDialog.Builder positiveBuilder = materialAlertDialogBuilder.setPositiveButton(R.string.pindi_ok, f_2.h);
                                        positiveBuilder.setCancelable(false);
                                        positiveBuilder.show();
                                    } else {
                                        FingerprintManager fingerprintManager2 = settingPage2.fingerprintManager;
                                        // With at least one fingerprint enrolled, the auth
                                        // fragment is shown. With none, a short toast and a
                                        // non-cancelable dialog ask the user to enroll one.
                                        if (fingerprintManager2 == null || fingerprintManager2.hasEnrolledFingerprints()) {
                                            System.out.println("here is the pnd.app2.vault5.fingerprint else case");
                                            new FingerPrintAuthFragment(settingPage2.fingerprintSwitch).show(settingPage2.getChildFragmentManager(), "Show");
                                        } else {
                                            System.out.println("here is the pnd.app2.vault5.fingerprint else if case");
                                            Toast.makeText(settingPage2.getActivity(), "" + settingPage2.getString(R.string.ragister_fingerprint_message), 0).show();
                                            MaterialAlertDialogBuilder materialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(settingPage2.getActivity());
                                            materialAlertDialogBuilder2.setTitle(R.string.fingerprint_not_register);
                                            materialAlertDialogBuilder2.setMessage(R.string.please_enroll_fingerprint);
                                            AlertDialog.Builder positiveBuilder2 = materialAlertDialogBuilder2.setPositiveButton(R.string.ok, f_2.i);
                                            positiveBuilder2.setCancelable(false);
                                            positiveBuilder2.show();
                                        }
                                    }
                                } else {
                                    // Reached when the sensor hardware is not detected. Only a
                                    // short toast is shown and the switch stays off.
                                    Toast.makeText(settingPage2.getActivity(), R.string.fingerprint_message, 0).show();
                                }
                            } else {
                                // Taken below API 23. This is a non-cancelable alert whose OK
                                // button only closes it.
                                AlertDialog.Builder e2 = new MaterialAlertDialogBuilder(settingPage2.getActivity());
                                e2.setTitle("Alert!");
                                e2.setMessage("Your phone hardware does not support pnd.app2.vault5.fingerprint sensor. Kindly use PIN, Pattern Lock for your app security");
                                e2.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        dialog.dismiss();
                                    }
                                });
                                e2.setCancelable(false);
                                e2.show();
                            }
                        }
                    } else {
                        // Turning the switch off clears finger_print, which SettingPage reads to
                        // restore the switch on its next view.
                        settingPage2.fingerprintSwitch.setChecked(false);
                        MyPreferences prefs2 = settingPage2.preferences;
                        prefs2.editor.putBoolean("finger_print", false);
                        prefs2.editor.commit();
                    }
                }
                return;
        }
    }

    public SettingSwitchListener(SettingPage settingPage, int mode) {
        this.mode = mode;
        this.page = settingPage;
    }

}

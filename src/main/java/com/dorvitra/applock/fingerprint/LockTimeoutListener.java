/*
 * Turns a choice in the lock-delay radio group into a delay index for SettingPage, then closes the
 * popup that holds the group. The index passed is the position of the matching label in
 * SettingPage.lockDelayLabels, so the order of the branches must match that array.
 */
package com.dorvitra.applock.fingerprint;

import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.dorvitra.applock.R;

import java.util.Objects;

public final class LockTimeoutListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingPage page;
    public final PopupWindow popup;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        SettingPage settingPage = this.page;
        PopupWindow popupWindow = this.popup;
        int value = SettingPage.defaultValue;
        Objects.requireNonNull(settingPage);
        // Each id maps to an index from 0 to 6. For example, lock_1_min gives 3, which
        // setLockDelay shows as lockDelayLabels[3]. An id that matches no branch leaves the
        // setting unchanged, but the popup still closes.
        if (i == R.id.always_lock) {
            settingPage.setLockDelay(0);
        } else if (i == R.id.lock_15_secs) {
            settingPage.setLockDelay(1);
        } else if (i == R.id.lock_30_secs) {
            settingPage.setLockDelay(2);
        } else if (i == R.id.lock_1_min) {
            settingPage.setLockDelay(3);
        } else if (i == R.id.lock_5_min) {
            settingPage.setLockDelay(4);
        } else if (i == R.id.lock_30_min) {
            settingPage.setLockDelay(5);
        } else if (i == R.id.unlock_with_fingerprint) {
            settingPage.setLockDelay(6);
        }
        popupWindow.dismiss();
    }

    public LockTimeoutListener(SettingPage settingPage, PopupWindow popupWindow) {
        this.page = settingPage;
        this.popup = popupWindow;
    }
}

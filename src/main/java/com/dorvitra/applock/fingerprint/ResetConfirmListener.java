package com.dorvitra.applock.fingerprint;

import android.content.DialogInterface;

/**
 * Confirm handler of the reset-settings dialog (its callers name it ResetSettingListener). It
 * starts the reset on a background thread and dismisses the dialog without waiting for it.
 */
class ResetSettingListener implements DialogInterface.OnClickListener {
    public final SettingPage page;

    public ResetSettingListener(SettingPage settingPage) {
        this.page = settingPage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new Thread(new ResetAppLockRunnable(this)).start();
        dialog.dismiss();
    }
}

package com.dorvitra.applock.fingerprint;

import android.content.DialogInterface;

/**
 * Confirm handler for a dialog. It starts the reset on a background thread and dismisses the
 * dialog without waiting for it. Its callers name it ResetSettingListener (a typealias).
 */
public class ResetConfirmListener implements DialogInterface.OnClickListener {
    public final SettingPage page;

    public ResetConfirmListener(SettingPage settingPage) {
        this.page = settingPage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new Thread(new ResetAppLockRunnable(this)).start();
        dialog.dismiss();
    }
}

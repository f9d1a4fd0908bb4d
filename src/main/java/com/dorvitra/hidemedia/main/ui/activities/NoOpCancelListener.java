package com.dorvitra.hidemedia.main.ui.activities;

import android.content.DialogInterface;

/**
 * Stateless and shared: use instance rather than creating new listeners.
 */
public final class NoOpCancelListener implements DialogInterface.OnCancelListener {
    public static final NoOpCancelListener instance = new NoOpCancelListener();

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only reads a static field of BaseActivity, which keeps its class initialized.
        int state = BaseActivity.dialogState;
    }
}

/*
 * Sets a new PasswordKeypadListener, built from the given activity and key index, as one text
 * view's click listener.
 */
package com.dorvitra.applock.activity;

import com.google.android.material.textview.MaterialTextView;

public final class ChangePasswordClickHelper {

    public static void setClickListener(ChangePasswordActivity activity,int index, MaterialTextView view) {
        view.setOnClickListener(new PasswordKeypadListener(activity, index));
    }

}

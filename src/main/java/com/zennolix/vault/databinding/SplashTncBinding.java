/*
 * Wraps a LinearLayout as the root that getRoot returns. The constructor takes six more views: two
 * layouts, a checkbox and three text views. It stores none of them, so only the root is reachable
 * through this object.
 */
package com.zennolix.vault.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

public final class SplashTncBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SplashTncBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull AppCompatCheckBox termsCheckbox, @NonNull LinearLayout termLegalLayout,
      @NonNull TextView termLegalLink, @NonNull TextView termContactLink,
      @NonNull TextView termEula) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

/*
 * Wraps a RelativeLayout as a ViewBinding root. The constructor also accepts an ImageView but
 * keeps only the root, which getRoot returns.
 */
package com.zennolix.vault.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SplashPoweredByBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public SplashPoweredByBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calldoradoImage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

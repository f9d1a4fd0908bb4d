/*
 * Binds the activity_splash layout to typed view references. Both inflate overloads build the view
 * tree and pass it to bind, which looks up four children by id and stores them, with the root, in
 * final fields. Callers can also call bind directly on an already inflated root. They then read
 * the public fields or call getRoot.
 */
package com.zennolix.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennolix.vault.R;

/**
 * Holds the splash screen's root (layout activity_splash), logo, terms row, start button and
 * banner container.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final LinearLayout layoutTermAndCondition;

  @NonNull
  public final Button letsStart;

  @NonNull
  public final LinearLayout adsBanner;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView appLogo,
      @NonNull LinearLayout layoutTermAndCondition, @NonNull Button letsStart,
      @NonNull LinearLayout adsBanner) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.layoutTermAndCondition = layoutTermAndCondition;
    this.letsStart = letsStart;
    this.adsBanner = adsBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params while the add happens in the
    // next step. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The cast requires the root to be a LinearLayout. findViewById returns null for an id absent
    // from the tree, and that null is stored in the field as is.
    return new ActivitySplashBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.app_logo),
        rootView.findViewById(R.id.layout_term_and_condition),
        rootView.findViewById(R.id.lets_start),
        rootView.findViewById(R.id.ads_banner));
  }
}

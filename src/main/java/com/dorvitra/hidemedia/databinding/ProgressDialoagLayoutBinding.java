/*
 * Binds progress_dialoag_layout, whose FrameLayout root has no child views referenced by id. bind
 * therefore performs no lookups and cannot fail for a missing view; it only casts the root.
 */
package com.dorvitra.hidemedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvitra.hidemedia.R;

/**
 * ViewBinding for layout progress_dialoag_layout.
 */
public final class ProgressDialoagLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  private ProgressDialoagLayoutBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialoagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialoagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams during inflation only; attaching happens in the explicit
    // addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_dialoag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialoagLayoutBinding bind(@NonNull View rootView) {
    {
      // The only failure here is a ClassCastException when the root is not a FrameLayout.
      return new ProgressDialoagLayoutBinding((android.widget.FrameLayout) rootView);
    }
  }
}

/*
 * Gives typed access to content_media_hider_layout: the LinearLayout root and its adsholder child.
 * bind checks for adsholder and builds the binding, while inflate inflates the layout, attaches it
 * if asked, then calls bind. ActivityMediaHiderBinding uses this class as its nested binding for
 * the included content view.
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
 * ViewBinding for layout content_media_hider_layout.
 */
public final class ContentMediaHiderLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout adsholder;

  private ContentMediaHiderLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout adsholder) {
    this.rootView = rootView;
    this.adsholder = adsholder;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMediaHiderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMediaHiderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind gets
    // the view it casts; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_media_hider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMediaHiderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; if adsholder is absent, id still holds R.id.adsholder when the block is
      // left, and the error message names that resource.
      id = R.id.adsholder;
      android.widget.LinearLayout adsholder = rootView.findViewById(id);
      if (adsholder == null) {
        break missingId;
      }
      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ContentMediaHiderLayoutBinding((android.widget.LinearLayout) rootView, adsholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the image_preview_item layout: a RelativeLayout root holding one required ImageView,
 * iv_image_preview. The inflate overloads produce the root and pass it to bind, which fails with a
 * NullPointerException naming iv_image_preview when that view cannot be found below the root.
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
 * ViewBinding for layout image_preview_item.
 */
public final class ImagePreviewItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.ImageView ivImagePreview;

  private ImagePreviewItemBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.widget.ImageView ivImagePreview) {
    this.rootView = rootView;
    this.ivImagePreview = ivImagePreview;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, is used only for LayoutParams during inflation; the explicit addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.image_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image_preview;
      android.widget.ImageView ivImagePreview = rootView.findViewById(id);
      if (ivImagePreview == null) {
        break missingId;
      }
      // bind accepts any root view, but this cast throws ClassCastException unless it is a
      // RelativeLayout.
      return new ImagePreviewItemBinding((android.widget.RelativeLayout) rootView, ivImagePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

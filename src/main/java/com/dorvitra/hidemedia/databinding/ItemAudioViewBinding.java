/*
 * Binds item_audio_view, a LinearLayout root with a required ImageView with id image and a
 * required TextView with id text. Both inflate forms funnel into bind, which finds image first and
 * then text. It raises a NullPointerException with the resource name of whichever is missing
 * first.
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
 * ViewBinding for layout item_audio_view.
 */
public final class ItemAudioViewBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView text;

  private ItemAudioViewBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView image, @NonNull android.widget.TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflater from attaching. Attaching, if
    // requested, is done by the addView call that follows, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioViewBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only image is reported, because the block is left at the first
    // failed lookup.
    missingId: {
      id = R.id.image;
      android.widget.ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.text;
      android.widget.TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }
      return new ItemAudioViewBinding((android.widget.LinearLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds info_prompt_layout, whose root is a CardView with two required TextViews, tv_info_subtext
 * and tv_okgotit. bind checks the two children in that order and throws a NullPointerException
 * naming the first one absent. The root serves twice: as the private root behind getRoot and as
 * the public cardView field.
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
 * ViewBinding for layout info_prompt_layout.
 */
public final class InfoPromptLayoutBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  /**
   * Same object as the root, so changes made through cardView also affect what getRoot returns.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.TextView tvInfoSubtext;

  @NonNull
  public final android.widget.TextView tvOkgotit;

  private InfoPromptLayoutBinding(@NonNull androidx.cardview.widget.CardView rootView, @NonNull androidx.cardview.widget.CardView cardView, @NonNull android.widget.TextView tvInfoSubtext, @NonNull android.widget.TextView tvOkgotit) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvInfoSubtext = tvInfoSubtext;
    this.tvOkgotit = tvOkgotit;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPromptLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_prompt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPromptLayoutBinding bind(@NonNull View rootView) {
    int id;
    // No lookup is done for the card itself because it is the root view; only the two text views
    // can make binding fail.
    missingId: {
      id = R.id.tv_info_subtext;
      android.widget.TextView tvInfoSubtext = rootView.findViewById(id);
      if (tvInfoSubtext == null) {
        break missingId;
      }
      id = R.id.tv_okgotit;
      android.widget.TextView tvOkgotit = rootView.findViewById(id);
      if (tvOkgotit == null) {
        break missingId;
      }
      // rootView is cast to CardView twice, once per constructor argument; a root that is not a
      // CardView throws ClassCastException here.
      return new InfoPromptLayoutBinding((androidx.cardview.widget.CardView) rootView, (androidx.cardview.widget.CardView) rootView, tvInfoSubtext, tvOkgotit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds language_itemview_layout, a LinearLayout root holding an ImageView, a TextView and a
 * CheckBox, all required. Callers either inflate the layout or hand bind an existing root, and get
 * back a binding whose fields point at those three views. bind resolves iv_lang_icon, tv_lang_name
 * and lang_checkbox in that order and throws a NullPointerException naming the first one it cannot
 * find.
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
 * ViewBinding for layout language_itemview_layout.
 */
public final class LanguageItemviewLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivLangIcon;

  @NonNull
  public final android.widget.TextView tvLangName;

  @NonNull
  public final android.widget.CheckBox langCheckbox;

  private LanguageItemviewLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivLangIcon, @NonNull android.widget.TextView tvLangName, @NonNull android.widget.CheckBox langCheckbox) {
    this.rootView = rootView;
    this.ivLangIcon = ivLangIcon;
    this.tvLangName = tvLangName;
    this.langCheckbox = langCheckbox;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; when attachToParent is true the root is added by the addView
    // call below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.language_itemview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips the constructor call and reaches the throw with id still
    // set to the view that was missing.
    missingId: {
      id = R.id.iv_lang_icon;
      android.widget.ImageView ivLangIcon = rootView.findViewById(id);
      if (ivLangIcon == null) {
        break missingId;
      }
      id = R.id.tv_lang_name;
      android.widget.TextView tvLangName = rootView.findViewById(id);
      if (tvLangName == null) {
        break missingId;
      }
      id = R.id.lang_checkbox;
      android.widget.CheckBox langCheckbox = rootView.findViewById(id);
      if (langCheckbox == null) {
        break missingId;
      }
      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new LanguageItemviewLayoutBinding((android.widget.LinearLayout) rootView, ivLangIcon, tvLangName, langCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

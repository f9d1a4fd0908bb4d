/*
 * Gives typed access to filehider_itemview_layout, a CardView item holding an icon, a play icon, a
 * RelativeLayout (rl_transview), a preview image and a checkbox. bind finds the five child views,
 * reuses the root itself as cvParent, and builds the binding. Both inflate overloads inflate the
 * layout and delegate to bind.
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
 * ViewBinding for layout filehider_itemview_layout.
 */
public final class FilehiderItemviewLayoutBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  /**
   * Same object as the root; bind passes rootView twice, so cvParent has no ID lookup and can
   * never cause a missing-ID error.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cvParent;

  @NonNull
  public final android.widget.ImageView ivHiderIcon;

  @NonNull
  public final android.widget.ImageView playIcon;

  @NonNull
  public final android.widget.RelativeLayout rlTransview;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPreview;

  @NonNull
  public final android.widget.CheckBox cbHiderCheckbox;

  /**
   * Private, so instances come only from bind once all five lookups have returned views.
   */
  private FilehiderItemviewLayoutBinding(@NonNull androidx.cardview.widget.CardView rootView, @NonNull androidx.cardview.widget.CardView cvParent, @NonNull android.widget.ImageView ivHiderIcon, @NonNull android.widget.ImageView playIcon, @NonNull android.widget.RelativeLayout rlTransview, @NonNull androidx.appcompat.widget.AppCompatImageView ivPreview, @NonNull android.widget.CheckBox cbHiderCheckbox) {
    this.rootView = rootView;
    this.cvParent = cvParent;
    this.ivHiderIcon = ivHiderIcon;
    this.playIcon = playIcon;
    this.rlTransview = rlTransview;
    this.ivPreview = ivPreview;
    this.cbHiderCheckbox = cbHiderCheckbox;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilehiderItemviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; bind gets the detached CardView root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilehiderItemviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which bind casts to CardView;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.filehider_itemview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilehiderItemviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order with id set before each; e.g. if play_icon is missing, the
    // icon lookup passes, the second breaks, and the message names R.id.play_icon.
    missingId: {
      id = R.id.iv_hider_icon;
      android.widget.ImageView ivHiderIcon = rootView.findViewById(id);
      if (ivHiderIcon == null) {
        break missingId;
      }
      id = R.id.play_icon;
      android.widget.ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }
      id = R.id.rl_transview;
      android.widget.RelativeLayout rlTransview = rootView.findViewById(id);
      if (rlTransview == null) {
        break missingId;
      }
      id = R.id.iv_preview;
      androidx.appcompat.widget.AppCompatImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }
      id = R.id.cb_hider_checkbox;
      android.widget.CheckBox cbHiderCheckbox = rootView.findViewById(id);
      if (cbHiderCheckbox == null) {
        break missingId;
      }
      // Both casts apply to the same root; a root that is not a CardView throws
      // ClassCastException.
      return new FilehiderItemviewLayoutBinding((androidx.cardview.widget.CardView) rootView, (androidx.cardview.widget.CardView) rootView, ivHiderIcon, playIcon, rlTransview, ivPreview, cbHiderCheckbox);
    }
    // getResourceName converts the numeric ID to its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

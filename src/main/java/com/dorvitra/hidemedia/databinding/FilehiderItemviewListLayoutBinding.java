/*
 * Gives typed access to filehider_itemview_list_layout, a RelativeLayout row with an icon, title
 * and artist texts, an arrow image and a checkbox. bind finds those five views, reuses the root as
 * cvParent, and builds the binding only if all are present. Both inflate overloads inflate the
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
 * ViewBinding for layout filehider_itemview_list_layout.
 */
public final class FilehiderItemviewListLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * The root itself, a RelativeLayout here rather than the CardView used in
   * FilehiderItemviewLayoutBinding; it has no lookup of its own.
   */
  @NonNull
  public final android.widget.RelativeLayout cvParent;

  @NonNull
  public final android.widget.ImageView ivHiderIcon;

  @NonNull
  public final android.widget.TextView tvHiderTitle;

  @NonNull
  public final android.widget.TextView tvHiderArtist;

  /**
   * Declared ImageView, so the ib_hider_arrow view may be an ImageView or a subclass such as
   * ImageButton, but nothing else.
   */
  @NonNull
  public final android.widget.ImageView ibHiderArrow;

  @NonNull
  public final android.widget.CheckBox cbHiderCheckbox;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private FilehiderItemviewListLayoutBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.widget.RelativeLayout cvParent, @NonNull android.widget.ImageView ivHiderIcon, @NonNull android.widget.TextView tvHiderTitle, @NonNull android.widget.TextView tvHiderArtist, @NonNull android.widget.ImageView ibHiderArrow, @NonNull android.widget.CheckBox cbHiderCheckbox) {
    this.rootView = rootView;
    this.cvParent = cvParent;
    this.ivHiderIcon = ivHiderIcon;
    this.tvHiderTitle = tvHiderTitle;
    this.tvHiderArtist = tvHiderArtist;
    this.ibHiderArrow = ibHiderArrow;
    this.cbHiderCheckbox = cbHiderCheckbox;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilehiderItemviewListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilehiderItemviewListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent, which bind casts;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.filehider_itemview_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilehiderItemviewListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first null names its view; e.g. with tv_hider_artist
    // missing, two lookups pass and the third breaks with id = R.id.tv_hider_artist.
    missingId: {
      id = R.id.iv_hider_icon;
      android.widget.ImageView ivHiderIcon = rootView.findViewById(id);
      if (ivHiderIcon == null) {
        break missingId;
      }
      id = R.id.tv_hider_title;
      android.widget.TextView tvHiderTitle = rootView.findViewById(id);
      if (tvHiderTitle == null) {
        break missingId;
      }
      id = R.id.tv_hider_artist;
      android.widget.TextView tvHiderArtist = rootView.findViewById(id);
      if (tvHiderArtist == null) {
        break missingId;
      }
      id = R.id.ib_hider_arrow;
      android.widget.ImageView ibHiderArrow = rootView.findViewById(id);
      if (ibHiderArrow == null) {
        break missingId;
      }
      id = R.id.cb_hider_checkbox;
      android.widget.CheckBox cbHiderCheckbox = rootView.findViewById(id);
      if (cbHiderCheckbox == null) {
        break missingId;
      }
      // Both casts apply to the same root and throw ClassCastException if it is not a
      // RelativeLayout.
      return new FilehiderItemviewListLayoutBinding((android.widget.RelativeLayout) rootView, (android.widget.RelativeLayout) rootView, ivHiderIcon, tvHiderTitle, tvHiderArtist, ibHiderArrow, cbHiderCheckbox);
    }
    // Turns the numeric ID into a package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

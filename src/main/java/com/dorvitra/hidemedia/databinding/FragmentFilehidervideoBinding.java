/*
 * Gives typed access to fragment_filehidervideo: a bottom bar with select-all checkbox, label and
 * unhide text, sort and add images, a RecyclerView of videos, an empty-state layout and a floating
 * add button. bind finds nine views in field order and builds the binding only if all are present.
 * Its fields match FragmentFilehiderimageBinding minus selectAllCheckBox, with rv_video and
 * add_icon_video as its own IDs.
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
 * ViewBinding for layout fragment_filehidervideo.
 */
public final class FragmentFilehidervideoBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.RelativeLayout rlBottomLayout;

  /**
   * Plain CheckBox, as in the image binding, not the AppCompatCheckBox used by the apk and audio
   * bindings.
   */
  @NonNull
  public final android.widget.CheckBox cbSelectAll;

  @NonNull
  public final android.widget.TextView tvSelectallText;

  @NonNull
  public final android.widget.TextView btUnhide;

  @NonNull
  public final android.widget.ImageView sortIcon;

  /**
   * ImageView here, so the add_button view must be an ImageView or a subclass for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final android.widget.ImageView addButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvVideo;

  @NonNull
  public final android.widget.LinearLayout noFilesText;

  /**
   * A FloatingActionButton bound from add_icon_video and checked last, so it is reported only
   * after the other eight are found.
   */
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton addIconVideo;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private FragmentFilehidervideoBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.widget.RelativeLayout rlBottomLayout, @NonNull android.widget.CheckBox cbSelectAll, @NonNull android.widget.TextView tvSelectallText, @NonNull android.widget.TextView btUnhide, @NonNull android.widget.ImageView sortIcon, @NonNull android.widget.ImageView addButton, @NonNull androidx.recyclerview.widget.RecyclerView rvVideo, @NonNull android.widget.LinearLayout noFilesText, @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton addIconVideo) {
    this.rootView = rootView;
    this.rlBottomLayout = rlBottomLayout;
    this.cbSelectAll = cbSelectAll;
    this.tvSelectallText = tvSelectallText;
    this.btUnhide = btUnhide;
    this.sortIcon = sortIcon;
    this.addButton = addButton;
    this.rvVideo = rvVideo;
    this.noFilesText = noFilesText;
    this.addIconVideo = addIconVideo;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilehidervideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; the detached root goes to bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilehidervideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent, which bind casts to
    // RelativeLayout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filehidervideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilehidervideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break names the first missing view; e.g. if rv_video is
    // absent, six lookups pass and the seventh breaks with id = R.id.rv_video.
    missingId: {
      id = R.id.rl_bottom_layout;
      android.widget.RelativeLayout rlBottomLayout = rootView.findViewById(id);
      if (rlBottomLayout == null) {
        break missingId;
      }
      id = R.id.cb_select_all;
      android.widget.CheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }
      id = R.id.tv_selectall_text;
      android.widget.TextView tvSelectallText = rootView.findViewById(id);
      if (tvSelectallText == null) {
        break missingId;
      }
      id = R.id.bt_unhide;
      android.widget.TextView btUnhide = rootView.findViewById(id);
      if (btUnhide == null) {
        break missingId;
      }
      id = R.id.sort_icon;
      android.widget.ImageView sortIcon = rootView.findViewById(id);
      if (sortIcon == null) {
        break missingId;
      }
      id = R.id.add_button;
      android.widget.ImageView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }
      id = R.id.rv_video;
      androidx.recyclerview.widget.RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }
      id = R.id.no_files_text;
      android.widget.LinearLayout noFilesText = rootView.findViewById(id);
      if (noFilesText == null) {
        break missingId;
      }
      id = R.id.add_icon_video;
      com.google.android.material.floatingactionbutton.FloatingActionButton addIconVideo = rootView.findViewById(id);
      if (addIconVideo == null) {
        break missingId;
      }
      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new FragmentFilehidervideoBinding((android.widget.RelativeLayout) rootView, rlBottomLayout, cbSelectAll, tvSelectallText, btUnhide, sortIcon, addButton, rvVideo, noFilesText, addIconVideo);
    }
    // Resolves the numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

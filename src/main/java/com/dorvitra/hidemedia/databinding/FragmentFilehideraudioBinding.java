/*
 * Gives typed access to fragment_filehideraudio: a RecyclerView of audio items, an empty-state
 * layout, sort and add controls, and a bottom bar with select-all checkbox, label, unhide text and
 * add icon. bind finds nine views in field order and builds the binding only if all are present.
 * Its shape matches FragmentFilehiderapkBinding except for the rv_audio and add_icon_audio IDs.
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
 * ViewBinding for layout fragment_filehideraudio.
 */
public final class FragmentFilehideraudioBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * Declared LinearLayout, so the no_files_text view must be a LinearLayout or a subclass for the
   * assignment in bind.
   */
  @NonNull
  public final android.widget.LinearLayout noFilesText;

  @NonNull
  public final android.widget.ImageView sortIcon;

  /**
   * Plain View type, so any view class under add_button satisfies the lookup and no cast can fail
   * here; callers get only View methods.
   */
  @NonNull
  public final android.view.View addButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAudio;

  @NonNull
  public final android.widget.RelativeLayout rlBottomLayout;

  /**
   * AppCompatCheckBox, unlike the plain CheckBox used for the same ID in the image and video
   * bindings.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox cbSelectAll;

  @NonNull
  public final android.widget.TextView tvSelectallText;

  @NonNull
  public final android.widget.TextView btUnhide;

  @NonNull
  public final android.widget.ImageView addIconAudio;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private FragmentFilehideraudioBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.widget.LinearLayout noFilesText, @NonNull android.widget.ImageView sortIcon, @NonNull android.view.View addButton, @NonNull androidx.recyclerview.widget.RecyclerView rvAudio, @NonNull android.widget.RelativeLayout rlBottomLayout, @NonNull androidx.appcompat.widget.AppCompatCheckBox cbSelectAll, @NonNull android.widget.TextView tvSelectallText, @NonNull android.widget.TextView btUnhide, @NonNull android.widget.ImageView addIconAudio) {
    this.rootView = rootView;
    this.noFilesText = noFilesText;
    this.sortIcon = sortIcon;
    this.addButton = addButton;
    this.rvAudio = rvAudio;
    this.rlBottomLayout = rlBottomLayout;
    this.cbSelectAll = cbSelectAll;
    this.tvSelectallText = tvSelectallText;
    this.btUnhide = btUnhide;
    this.addIconAudio = addIconAudio;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilehideraudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; the detached root goes to bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilehideraudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, which bind casts to
    // RelativeLayout; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_filehideraudio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilehideraudioBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it naming the first missing view; e.g.
    // if only add_icon_audio is absent, eight lookups pass and the ninth breaks with id =
    // R.id.add_icon_audio.
    missingId: {
      id = R.id.no_files_text;
      android.widget.LinearLayout noFilesText = rootView.findViewById(id);
      if (noFilesText == null) {
        break missingId;
      }
      id = R.id.sort_icon;
      android.widget.ImageView sortIcon = rootView.findViewById(id);
      if (sortIcon == null) {
        break missingId;
      }
      id = R.id.add_button;
      android.view.View addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }
      id = R.id.rv_audio;
      androidx.recyclerview.widget.RecyclerView rvAudio = rootView.findViewById(id);
      if (rvAudio == null) {
        break missingId;
      }
      id = R.id.rl_bottom_layout;
      android.widget.RelativeLayout rlBottomLayout = rootView.findViewById(id);
      if (rlBottomLayout == null) {
        break missingId;
      }
      id = R.id.cb_select_all;
      androidx.appcompat.widget.AppCompatCheckBox cbSelectAll = rootView.findViewById(id);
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
      id = R.id.add_icon_audio;
      android.widget.ImageView addIconAudio = rootView.findViewById(id);
      if (addIconAudio == null) {
        break missingId;
      }
      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new FragmentFilehideraudioBinding((android.widget.RelativeLayout) rootView, noFilesText, sortIcon, addButton, rvAudio, rlBottomLayout, cbSelectAll, tvSelectallText, btUnhide, addIconAudio);
    }
    // Resolves the numeric ID to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

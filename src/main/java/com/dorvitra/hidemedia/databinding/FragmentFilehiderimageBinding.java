/*
 * Gives typed access to fragment_filehiderimage: a bottom bar with two select-all checkboxes, a
 * label and an unhide text, plus sort and add images, a RecyclerView of images, an empty-state
 * layout and a floating add button. bind finds ten views in field order and builds the binding
 * only if all exist. Both inflate overloads inflate the layout and delegate to bind.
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
 * ViewBinding for layout fragment_filehiderimage.
 */
public final class FragmentFilehiderimageBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.RelativeLayout rlBottomLayout;

  /**
   * Plain CheckBox here, while the apk, audio and doc-extension bindings type cb_select_all as
   * AppCompatCheckBox.
   */
  @NonNull
  public final android.widget.CheckBox cbSelectAll;

  @NonNull
  public final android.widget.TextView tvSelectallText;

  @NonNull
  public final android.widget.TextView btUnhide;

  /**
   * A second checkbox with its own ID, select_all_check_box, separate from cb_select_all; both are
   * required, and a layout that lacks either fails in bind.
   */
  @NonNull
  public final android.widget.CheckBox selectAllCheckBox;

  @NonNull
  public final android.widget.ImageView sortIcon;

  /**
   * Typed ImageView here, while the apk and audio bindings type add_button as plain View.
   */
  @NonNull
  public final android.widget.ImageView addButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImage;

  @NonNull
  public final android.widget.LinearLayout noFilesText;

  /**
   * A FloatingActionButton, checked last; if only it is missing, nine lookups pass before the
   * break.
   */
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton addIcon;

  /**
   * Private, so instances come only from bind after all ten lookups succeed.
   */
  private FragmentFilehiderimageBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.widget.RelativeLayout rlBottomLayout, @NonNull android.widget.CheckBox cbSelectAll, @NonNull android.widget.TextView tvSelectallText, @NonNull android.widget.TextView btUnhide, @NonNull android.widget.CheckBox selectAllCheckBox, @NonNull android.widget.ImageView sortIcon, @NonNull android.widget.ImageView addButton, @NonNull androidx.recyclerview.widget.RecyclerView rvImage, @NonNull android.widget.LinearLayout noFilesText, @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton addIcon) {
    this.rootView = rootView;
    this.rlBottomLayout = rlBottomLayout;
    this.cbSelectAll = cbSelectAll;
    this.tvSelectallText = tvSelectallText;
    this.btUnhide = btUnhide;
    this.selectAllCheckBox = selectAllCheckBox;
    this.sortIcon = sortIcon;
    this.addButton = addButton;
    this.rvImage = rvImage;
    this.noFilesText = noFilesText;
    this.addIcon = addIcon;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilehiderimageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; bind gets the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilehiderimageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, which bind casts to
    // RelativeLayout; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_filehiderimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilehiderimageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first null leaves it naming that view; e.g. with
    // no_files_text absent, eight lookups pass and the ninth breaks with id = R.id.no_files_text.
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
      id = R.id.select_all_check_box;
      android.widget.CheckBox selectAllCheckBox = rootView.findViewById(id);
      if (selectAllCheckBox == null) {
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
      id = R.id.rv_image;
      androidx.recyclerview.widget.RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }
      id = R.id.no_files_text;
      android.widget.LinearLayout noFilesText = rootView.findViewById(id);
      if (noFilesText == null) {
        break missingId;
      }
      id = R.id.add_icon;
      com.google.android.material.floatingactionbutton.FloatingActionButton addIcon = rootView.findViewById(id);
      if (addIcon == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentFilehiderimageBinding((android.widget.RelativeLayout) rootView, rlBottomLayout, cbSelectAll, tvSelectallText, btUnhide, selectAllCheckBox, sortIcon, addButton, rvImage, noFilesText, addIcon);
    }
    // getResourceName gives the package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to fragment_filehiderdocextension: a RecyclerView of documents, an
 * empty-state layout, an arrow image, and a bottom bar with select-all checkbox, label, unhide
 * text and add icon. bind finds eight views in field order and builds the binding only when all
 * exist. Both inflate overloads inflate the layout and delegate to bind.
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
 * ViewBinding for layout fragment_filehiderdocextension.
 */
public final class FragmentFilehiderdocextensionBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.LinearLayout noFilesText;

  /**
   * Unlike the apk and audio bindings, this one has no sort_icon or add_button lookup;
   * iv_dot_arrow takes the place of sort_icon in the lookup order.
   */
  @NonNull
  public final android.widget.ImageView ivDotArrow;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDoc;

  @NonNull
  public final android.widget.RelativeLayout rlBottomLayout;

  /**
   * AppCompatCheckBox, so the cb_select_all view in this layout must be that class or a subclass.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox cbSelectAll;

  @NonNull
  public final android.widget.TextView tvSelectallText;

  @NonNull
  public final android.widget.TextView btUnhide;

  @NonNull
  public final android.widget.ImageView addIconDoc;

  /**
   * Private; only bind creates instances, after all eight lookups succeed.
   */
  private FragmentFilehiderdocextensionBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.widget.LinearLayout noFilesText, @NonNull android.widget.ImageView ivDotArrow, @NonNull androidx.recyclerview.widget.RecyclerView rvDoc, @NonNull android.widget.RelativeLayout rlBottomLayout, @NonNull androidx.appcompat.widget.AppCompatCheckBox cbSelectAll, @NonNull android.widget.TextView tvSelectallText, @NonNull android.widget.TextView btUnhide, @NonNull android.widget.ImageView addIconDoc) {
    this.rootView = rootView;
    this.noFilesText = noFilesText;
    this.ivDotArrow = ivDotArrow;
    this.rvDoc = rvDoc;
    this.rlBottomLayout = rlBottomLayout;
    this.cbSelectAll = cbSelectAll;
    this.tvSelectallText = tvSelectallText;
    this.btUnhide = btUnhide;
    this.addIconDoc = addIconDoc;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilehiderdocextensionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; bind receives the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilehiderdocextensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent, which bind casts; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_filehiderdocextension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilehiderdocextensionBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID under search when a null breaks out; e.g. if rv_doc is missing,
    // no_files_text and iv_dot_arrow pass and the third lookup breaks with id = R.id.rv_doc.
    missingId: {
      id = R.id.no_files_text;
      android.widget.LinearLayout noFilesText = rootView.findViewById(id);
      if (noFilesText == null) {
        break missingId;
      }
      id = R.id.iv_dot_arrow;
      android.widget.ImageView ivDotArrow = rootView.findViewById(id);
      if (ivDotArrow == null) {
        break missingId;
      }
      id = R.id.rv_doc;
      androidx.recyclerview.widget.RecyclerView rvDoc = rootView.findViewById(id);
      if (rvDoc == null) {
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
      id = R.id.add_icon_doc;
      android.widget.ImageView addIconDoc = rootView.findViewById(id);
      if (addIconDoc == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentFilehiderdocextensionBinding((android.widget.RelativeLayout) rootView, noFilesText, ivDotArrow, rvDoc, rlBottomLayout, cbSelectAll, tvSelectallText, btUnhide, addIconDoc);
    }
    // Turns the numeric ID into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_gallerypicker layout in a binding that exposes its root RelativeLayout and
 * eight required child views as final fields. Both inflate overloads inflate the layout and hand
 * the root to bind, which resolves the children one by one and constructs the object only after
 * all are found. A missing child stops binding with a NullPointerException whose message carries
 * the resource name of that child.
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
 * ViewBinding for layout fragment_gallerypicker.
 */
public final class FragmentGallerypickerBinding implements ViewBinding {
  /**
   * Private root; getRoot is its only accessor and returns this same final instance each time.
   */
  @NonNull
  private final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.LinearLayout pickerLayout;

  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGalleryPicker;

  @NonNull
  public final android.widget.LinearLayout noFilesText;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.RelativeLayout btHide;

  @NonNull
  public final android.widget.TextView btText;

  private FragmentGallerypickerBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.widget.LinearLayout pickerLayout, @NonNull android.widget.CheckBox checkBox, @NonNull android.widget.TextView titleView, @NonNull androidx.recyclerview.widget.RecyclerView rvGalleryPicker, @NonNull android.widget.LinearLayout noFilesText, @NonNull android.widget.ImageView imageView, @NonNull android.widget.RelativeLayout btHide, @NonNull android.widget.TextView btText) {
    this.rootView = rootView;
    this.pickerLayout = pickerLayout;
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.rvGalleryPicker = rvGalleryPicker;
    this.noFilesText = noFilesText;
    this.imageView = imageView;
    this.btHide = btHide;
    this.btText = btText;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGallerypickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and without attaching, leaving the caller to add the
    // returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGallerypickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gallerypicker, parent, false);
    // The inflater was told not to attach, so attaching is done here by hand; a null parent with
    // attachToParent true throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGallerypickerBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order matters only for the error. id is reassigned before each findViewById and
    // the break leaves it unchanged, so the first child found missing decides which id ends up in
    // the message.
    missingId: {
      id = R.id.picker_layout;
      android.widget.LinearLayout pickerLayout = rootView.findViewById(id);
      if (pickerLayout == null) {
        break missingId;
      }
      id = R.id.check_box;
      android.widget.CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.title_view;
      android.widget.TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.rv_gallery_picker;
      androidx.recyclerview.widget.RecyclerView rvGalleryPicker = rootView.findViewById(id);
      if (rvGalleryPicker == null) {
        break missingId;
      }
      id = R.id.no_files_text;
      android.widget.LinearLayout noFilesText = rootView.findViewById(id);
      if (noFilesText == null) {
        break missingId;
      }
      id = R.id.image_view;
      android.widget.ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.bt_hide;
      android.widget.RelativeLayout btHide = rootView.findViewById(id);
      if (btHide == null) {
        break missingId;
      }
      id = R.id.bt_text;
      android.widget.TextView btText = rootView.findViewById(id);
      if (btText == null) {
        break missingId;
      }
      // Reached only when every lookup above returned a view; rootView must be a RelativeLayout or
      // the cast throws ClassCastException.
      return new FragmentGallerypickerBinding((android.widget.RelativeLayout) rootView, pickerLayout, checkBox, titleView, rvGalleryPicker, noFilesText, imageView, btHide, btText);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the exception
    // reads as a layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

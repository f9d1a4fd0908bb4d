/*
 * Holds typed references to the views of the fragment_gallerydocextension layout, so callers avoid
 * repeated findViewById calls. Callers get an instance in one of two ways: through either inflate
 * overload, both of which end in bind, or by passing an already inflated root straight to bind.
 * bind looks up all eight child ids in a fixed order and builds the binding only when every one is
 * present. If any is absent, it throws and names the first id it could not find. The root itself
 * is cast to RelativeLayout and is what getRoot returns.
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
 * ViewBinding for layout fragment_gallerydocextension.
 */
public final class FragmentGallerydocextensionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.LinearLayout selectionLayout;

  @NonNull
  public final android.widget.LinearLayout mediaLayout;

  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGalleryPicker;

  @NonNull
  public final android.widget.LinearLayout noFilesText;

  @NonNull
  public final android.widget.RelativeLayout btHide;

  @NonNull
  public final android.widget.TextView btTextDoc;

  private FragmentGallerydocextensionBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.widget.LinearLayout selectionLayout, @NonNull android.widget.LinearLayout mediaLayout, @NonNull android.widget.CheckBox checkBox, @NonNull android.widget.TextView titleView, @NonNull androidx.recyclerview.widget.RecyclerView rvGalleryPicker, @NonNull android.widget.LinearLayout noFilesText, @NonNull android.widget.RelativeLayout btHide, @NonNull android.widget.TextView btTextDoc) {
    this.rootView = rootView;
    this.selectionLayout = selectionLayout;
    this.mediaLayout = mediaLayout;
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.rvGalleryPicker = rvGalleryPicker;
    this.noFilesText = noFilesText;
    this.btHide = btHide;
    this.btTextDoc = btTextDoc;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGallerydocextensionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes are not applied; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGallerydocextensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies LayoutParams
    // here and the add happens below; attachToParent true with a null parent fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_gallerydocextension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGallerydocextensionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the return and landing at the throw.
    // id holds the last id tried, so if selection_layout and media_layout are found but check_box
    // is not, the message names check_box.
    missingId: {
      id = R.id.selection_layout;
      android.widget.LinearLayout selectionLayout = rootView.findViewById(id);
      if (selectionLayout == null) {
        break missingId;
      }
      id = R.id.media_layout;
      android.widget.LinearLayout mediaLayout = rootView.findViewById(id);
      if (mediaLayout == null) {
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
      id = R.id.bt_hide;
      android.widget.RelativeLayout btHide = rootView.findViewById(id);
      if (btHide == null) {
        break missingId;
      }
      id = R.id.bt_text_doc;
      android.widget.TextView btTextDoc = rootView.findViewById(id);
      if (btTextDoc == null) {
        break missingId;
      }
      // The cast fails with ClassCastException if the view handed to bind is not a RelativeLayout.
      return new FragmentGallerydocextensionBinding((android.widget.RelativeLayout) rootView, selectionLayout, mediaLayout, checkBox, titleView, rvGalleryPicker, noFilesText, btHide, btTextDoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

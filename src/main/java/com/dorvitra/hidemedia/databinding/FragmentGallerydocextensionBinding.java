package com.dorvitra.hidemedia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout with a RelativeLayout root. Every field is final and set once in the
 * constructor, so the references never change afterwards.
 */
public final class FragmentGallerydocextensionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout gridLayout;

  @NonNull
  public final AppCompatCheckBox sdCardGallery;

  @NonNull
  public final RelativeLayout sdEmptyView;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView view3;

  @NonNull
  public final View view4;

  /**
   * Arguments are positional and several share a type, so swapping two View or RelativeLayout
   * arguments still compiles but binds the wrong views.
   */
  public FragmentGallerydocextensionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull RelativeLayout gridLayout,
      @NonNull AppCompatCheckBox sdCardGallery, @NonNull LinearLayout sdCardLayout,
      @NonNull RelativeLayout sdEmptyView, @NonNull RelativeLayout selectionLayout,
      @NonNull RecyclerView view, @NonNull View view2, @NonNull TextView view3,
      @NonNull View view4) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.sdCardGallery = sdCardGallery;
    this.sdEmptyView = sdEmptyView;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the rootView instance given to the constructor.
    return rootView;
  }
}

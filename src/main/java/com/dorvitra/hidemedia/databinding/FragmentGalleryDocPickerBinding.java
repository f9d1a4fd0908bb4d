/*
 * Gives typed access to fragment_gallery_doc_picker: a TabLayout and a ViewPager2 under a
 * LinearLayout root. bind finds both and builds the binding; both inflate overloads inflate the
 * layout and delegate to bind. Its fields and IDs match FragmentFilehiderdocBinding, though it
 * reads a different layout.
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
 * ViewBinding for layout fragment_gallery_doc_picker.
 */
public final class FragmentGalleryDocPickerBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout fileHiderTab;

  /**
   * The androidx ViewPager2 class; a file_hider_pager view of any other class makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 fileHiderPager;

  private FragmentGalleryDocPickerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.tabs.TabLayout fileHiderTab, @NonNull androidx.viewpager2.widget.ViewPager2 fileHiderPager) {
    this.rootView = rootView;
    this.fileHiderTab = fileHiderTab;
    this.fileHiderPager = fileHiderPager;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryDocPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryDocPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which bind casts; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_gallery_doc_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryDocPickerBinding bind(@NonNull View rootView) {
    int id;
    // The tab lookup comes first, so if both views are absent the message names only
    // file_hider_tab.
    missingId: {
      id = R.id.file_hider_tab;
      com.google.android.material.tabs.TabLayout fileHiderTab = rootView.findViewById(id);
      if (fileHiderTab == null) {
        break missingId;
      }
      id = R.id.file_hider_pager;
      androidx.viewpager2.widget.ViewPager2 fileHiderPager = rootView.findViewById(id);
      if (fileHiderPager == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentGalleryDocPickerBinding((android.widget.LinearLayout) rootView, fileHiderTab, fileHiderPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_media_hider layout. bind finds the app bar, the
 * toolbar and the included content view under a root, wraps the content view in a nested
 * ContentMediaHiderLayoutBinding and keeps the root as a CoordinatorLayout. Both inflate overloads
 * end in bind, and a missing ID ends in a NullPointerException that names it.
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
 * ViewBinding for layout activity_media_hider.
 */
public final class ActivityMediaHiderBinding implements ViewBinding {
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarMedia;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarMainMedia;

  /**
   * Built by ContentMediaHiderLayoutBinding.bind, so that binding's own required views are checked
   * at the moment this one is created.
   */
  @NonNull
  public final ContentMediaHiderLayoutBinding contentMediaHider;

  private ActivityMediaHiderBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBarMedia, @NonNull androidx.appcompat.widget.Toolbar toolbarMainMedia, @NonNull ContentMediaHiderLayoutBinding contentMediaHider) {
    this.rootView = rootView;
    this.appBarMedia = appBarMedia;
    this.toolbarMainMedia = toolbarMainMedia;
    this.contentMediaHider = contentMediaHider;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaHiderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaHiderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which bind needs
    // to cast; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_media_hider, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaHiderBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the latest lookup, so a break leaves it naming the first missing view;
    // for example, a layout without the toolbar passes the first check and breaks at the second
    // with id set to R.id.toolbar_main_media.
    missingId: {
      id = R.id.app_bar_media;
      com.google.android.material.appbar.AppBarLayout appBarMedia = rootView.findViewById(id);
      if (appBarMedia == null) {
        break missingId;
      }
      id = R.id.toolbar_main_media;
      androidx.appcompat.widget.Toolbar toolbarMainMedia = rootView.findViewById(id);
      if (toolbarMainMedia == null) {
        break missingId;
      }
      id = R.id.content_media_hider;
      View contentMediaHiderView = rootView.findViewById(id);
      if (contentMediaHiderView == null) {
        break missingId;
      }
      ContentMediaHiderLayoutBinding contentMediaHider = ContentMediaHiderLayoutBinding.bind(contentMediaHiderView);
      // The cast throws ClassCastException if the given root is not a CoordinatorLayout.
      return new ActivityMediaHiderBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, appBarMedia, toolbarMainMedia, contentMediaHider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

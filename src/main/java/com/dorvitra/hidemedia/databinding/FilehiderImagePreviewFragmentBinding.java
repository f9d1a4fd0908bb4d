/*
 * Gives typed access to filehider_image_preview_fragment: a ViewPager plus bottom rows whose hide,
 * unhide, delete and share entries are RelativeLayouts. bind finds eight views in field order and
 * builds the binding only when all exist. Both inflate overloads inflate the layout and delegate
 * to bind.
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
 * ViewBinding for layout filehider_image_preview_fragment.
 */
public final class FilehiderImagePreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * The androidx ViewPager class, not ViewPager2; the layout's vp_img_preview view must be a
   * ViewPager or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager vpImgPreview;

  @NonNull
  public final android.widget.LinearLayout llBottom;

  @NonNull
  public final android.widget.LinearLayout llUnhide;

  /**
   * These share their ID names with the audio preview binding, but here they are RelativeLayout
   * instead of TextView; the lookup type follows this layout.
   */
  @NonNull
  public final android.widget.RelativeLayout rlDelete;

  @NonNull
  public final android.widget.RelativeLayout rlUnhide;

  @NonNull
  public final android.widget.RelativeLayout rlShare;

  @NonNull
  public final android.widget.LinearLayout llHide;

  @NonNull
  public final android.widget.RelativeLayout rlHide;

  /**
   * Private, so only bind creates instances, and only after all eight lookups have succeeded.
   */
  private FilehiderImagePreviewFragmentBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull androidx.viewpager.widget.ViewPager vpImgPreview, @NonNull android.widget.LinearLayout llBottom, @NonNull android.widget.LinearLayout llUnhide, @NonNull android.widget.RelativeLayout rlDelete, @NonNull android.widget.RelativeLayout rlUnhide, @NonNull android.widget.RelativeLayout rlShare, @NonNull android.widget.LinearLayout llHide, @NonNull android.widget.RelativeLayout rlHide) {
    this.rootView = rootView;
    this.vpImgPreview = vpImgPreview;
    this.llBottom = llBottom;
    this.llUnhide = llUnhide;
    this.rlDelete = rlDelete;
    this.rlUnhide = rlUnhide;
    this.rlShare = rlShare;
    this.llHide = llHide;
    this.rlHide = rlHide;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilehiderImagePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilehiderImagePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which bind needs to cast;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.filehider_image_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilehiderImagePreviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the first null leaves it naming that view; e.g. if ll_hide
    // is missing, the first six lookups pass and the seventh breaks with id = R.id.ll_hide.
    missingId: {
      id = R.id.vp_img_preview;
      androidx.viewpager.widget.ViewPager vpImgPreview = rootView.findViewById(id);
      if (vpImgPreview == null) {
        break missingId;
      }
      id = R.id.ll_bottom;
      android.widget.LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      id = R.id.ll_unhide;
      android.widget.LinearLayout llUnhide = rootView.findViewById(id);
      if (llUnhide == null) {
        break missingId;
      }
      id = R.id.rl_delete;
      android.widget.RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }
      id = R.id.rl_unhide;
      android.widget.RelativeLayout rlUnhide = rootView.findViewById(id);
      if (rlUnhide == null) {
        break missingId;
      }
      id = R.id.rl_share;
      android.widget.RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }
      id = R.id.ll_hide;
      android.widget.LinearLayout llHide = rootView.findViewById(id);
      if (llHide == null) {
        break missingId;
      }
      id = R.id.rl_hide;
      android.widget.RelativeLayout rlHide = rootView.findViewById(id);
      if (rlHide == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FilehiderImagePreviewFragmentBinding((android.widget.RelativeLayout) rootView, vpImgPreview, llBottom, llUnhide, rlDelete, rlUnhide, rlShare, llHide, rlHide);
    }
    // Converts the numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

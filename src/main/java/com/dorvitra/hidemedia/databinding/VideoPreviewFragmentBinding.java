package com.dorvitra.hidemedia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for a layout with a RelativeLayout root. Its view references are final and set once by
 * the constructor.
 */
public final class VideoPreviewFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RelativeLayout overlayLayoutHeader;

  @NonNull
  public final RelativeLayout rlImgFind;

  @NonNull
  public final RelativeLayout view2;

  @NonNull
  public final RelativeLayout view3;

  @NonNull
  public final View viewpgrplines;

  /**
   * Arguments are positional. The LinearLayout and RelativeLayout parameters sit next to each
   * other, so reordering them still compiles but binds the wrong views.
   */
  public VideoPreviewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomlayout, @NonNull LinearLayout controlsLayout,
      @NonNull LinearLayout imageLayout, @NonNull LinearLayout llLayout,
      @NonNull RelativeLayout overlayLayoutHeader, @NonNull RelativeLayout rlImgFind,
      @NonNull RelativeLayout view2, @NonNull RelativeLayout view3, @NonNull View viewpgrplines,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.controlsLayout = controlsLayout;
    this.imageLayout = imageLayout;
    this.llLayout = llLayout;
    this.overlayLayoutHeader = overlayLayoutHeader;
    this.rlImgFind = rlImgFind;
    this.view2 = view2;
    this.view3 = view3;
    this.viewpgrplines = viewpgrplines;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the rootView instance given to the constructor.
    return rootView;
  }
}

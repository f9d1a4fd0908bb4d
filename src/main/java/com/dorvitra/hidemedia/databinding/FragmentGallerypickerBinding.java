package com.dorvitra.hidemedia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout with a RelativeLayout root. Every exposed view is final and assigned
 * once, in the constructor.
 */
public final class FragmentGallerypickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cameraRlyt;

  @NonNull
  public final AppCompatCheckBox checkBoxFastScrolling;

  @NonNull
  public final AppCompatImageView fastScrollDate;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final View view3;

  @NonNull
  public final TextView view4;

  @NonNull
  public final View view5;

  /**
   * Arguments are positional and many share a type, so swapping two RelativeLayout, LinearLayout
   * or View arguments still compiles but binds the wrong view.
   */
  public FragmentGallerypickerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cameraLayout, @NonNull RelativeLayout cameraRlyt,
      @NonNull AppCompatCheckBox checkBoxFastScrolling, @NonNull AppCompatImageView fastScrollDate,
      @NonNull LinearLayout fastScrollDefaultLayout, @NonNull ProgressBar imageSpinner,
      @NonNull RelativeLayout infoLayout, @NonNull RelativeLayout mainMedia,
      @NonNull RecyclerView imageList, @NonNull View view3, @NonNull TextView view4,
      @NonNull View view5) {
    this.rootView = rootView;
    this.cameraRlyt = cameraRlyt;
    this.checkBoxFastScrolling = checkBoxFastScrolling;
    this.fastScrollDate = fastScrollDate;
    this.infoLayout = infoLayout;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the rootView instance given to the constructor.
    return rootView;
  }
}

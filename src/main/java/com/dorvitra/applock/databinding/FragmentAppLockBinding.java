/*
 * Exposes the five views of the fragment_app_lock layout as typed fields. One of them is the
 * ConstraintLayout parentLayout, which the subclass fills with the layout's root view. The inflate
 * methods create a new tree from the layout and bind wraps an existing one. Each supplies the
 * default binding component when none is given before calling a ViewDataBinding helper.
 */
package com.dorvitra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvitra.applock.R;

public abstract class FragmentAppLockBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsbanner;

  @NonNull
  public final RecyclerView allAppRecyclerView;

  @NonNull
  public final TextView appListNotFound;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Views are stored as passed. The root is among them, so when the subclass builds this binding,
   * parentLayout and getRoot() refer to the same view.
   */
  public FragmentAppLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsbanner, RecyclerView allAppRecyclerView, TextView appListNotFound,
      ConstraintLayout parentLayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsbanner = adsbanner;
    this.allAppRecyclerView = allAppRecyclerView;
    this.appListNotFound = appListNotFound;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentAppLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the tree takes layout parameters from root but is not added to it.
    return ViewDataBinding.<FragmentAppLockBinding>inflateInternal(inflater, R.layout.fragment_app_lock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout parameters from one and stays
    // detached.
    return ViewDataBinding.<FragmentAppLockBinding>inflateInternal(inflater, R.layout.fragment_app_lock, null, false, component);
  }

  public static FragmentAppLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppLockBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing fragment_app_lock tree instead of inflating a new one.
    return (FragmentAppLockBinding)bind(component, view, R.layout.fragment_app_lock);
  }
}

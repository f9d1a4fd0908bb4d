/*
 * Exposes three views of the app_list_item_header layout: its root ConstraintLayout and two text
 * views. It also offers static inflate and bind entry points for that layout. Overloads that take
 * no component pass DataBindingUtil's default component. Every path ends in ViewDataBinding's bind
 * or inflateInternal, keyed on R.layout.app_list_item_header, and casts the result to this type.
 */
package com.dorvitra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvitra.applock.R;

public abstract class AppListItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView lockOrUnLockAllRecommendedPps;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView recommendedAppListHeader;

  /**
   * Argument order must match the order in which the subclass reads its bindings array: index 2,
   * then 0, then 1.
   */
  public AppListItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lockOrUnLockAllRecommendedPps, ConstraintLayout parentLayout,
      TextView recommendedAppListHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockOrUnLockAllRecommendedPps = lockOrUnLockAllRecommendedPps;
    this.parentLayout = parentLayout;
    this.recommendedAppListHeader = recommendedAppListHeader;
  }

  public static AppListItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppListItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding, so the view must come from app_list_item_header.
    return (AppListItemHeaderBinding)bind(component, view, R.layout.app_list_item_header);
  }

  @Deprecated
  @NonNull
  public static AppListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the header view is added to root, as with
    // LayoutInflater.
    return (AppListItemHeaderBinding)inflateInternal(inflater, R.layout.app_list_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static AppListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false inflate the header detached, without parent layout params.
    return (AppListItemHeaderBinding)inflateInternal(inflater, R.layout.app_list_item_header, null, false, component);
  }
}

/*
 * Gives typed, non-null handles to eight views inside one row of the app_list_item layout, plus
 * static entry points that inflate or bind that layout. The row's root view has no field here;
 * only the concrete subclass holds it. Overloads that take no component pass DataBindingUtil's
 * default component. All overloads end in ViewDataBinding's bind or inflateInternal, keyed on
 * R.layout.app_list_item, and cast the result to this type.
 */
package com.dorvitra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvitra.applock.R;

public abstract class AppListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final AppCompatCheckBox appLockSwitchButton;

  @NonNull
  public final TextView appTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View fullItemView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final TextView lockedUnLockedStatus;

  /**
   * Not the root of this layout: the subclass fills it from slot 1, while the root card sits at
   * slot 0.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * Argument order must match the order in which the subclass casts its bindings array. The two
   * LinearLayoutCompat arguments and the two TextView arguments are easy to swap without any
   * compile error.
   */
  public AppListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, AppCompatCheckBox appLockSwitchButton, TextView appTitle, View fullItemView,
      LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2,
      TextView lockedUnLockedStatus, ConstraintLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appLockSwitchButton = appLockSwitchButton;
    this.appTitle = appTitle;
    this.fullItemView = fullItemView;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.lockedUnLockedStatus = lockedUnLockedStatus;
    this.parentLayout = parentLayout;
  }

  public static AppListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from app_list_item yields this binding, because the layout id selects
    // the concrete class.
    return (AppListItemBinding)bind(component, view, R.layout.app_list_item);
  }

  @Deprecated
  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true and root is non-null, the row is added to
    // root; otherwise root only supplies layout params.
    return (AppListItemBinding)inflateInternal(inflater, R.layout.app_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the row detached, with a null root and no parent layout params.
    return (AppListItemBinding)inflateInternal(inflater, R.layout.app_list_item, null, false, component);
  }
}

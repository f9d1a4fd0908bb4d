/*
 * Exposes the only view of the ads_placement layout, its root ConstraintLayout, as adsView,
 * together with static inflate and bind entry points for that layout. The overloads that take no
 * component pass DataBindingUtil's default component. All overloads end in ViewDataBinding's bind
 * or inflateInternal, keyed on R.layout.ads_placement, and cast the result to this type.
 */
package com.dorvitra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvitra.applock.R;

public abstract class AdsPlacementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adsView;

  /**
   * adsView receives the root of the inflated layout; the concrete subclass passes bindings[0].
   */
  public AdsPlacementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout adsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsView = adsView;
  }

  public static AdsPlacementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdsPlacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdsPlacementBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from ads_placement, since that layout id decides which
    // binding is built.
    return (AdsPlacementBinding)bind(component, view, R.layout.ads_placement);
  }

  @Deprecated
  @NonNull
  public static AdsPlacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root, as
    // LayoutInflater does.
    return (AdsPlacementBinding)inflateInternal(inflater, R.layout.ads_placement, root, attachToRoot, component);
  }

  @NonNull
  public static AdsPlacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdsPlacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: a null root and false give the view no parent and no parent layout
    // params.
    return (AdsPlacementBinding)inflateInternal(inflater, R.layout.ads_placement, null, false, component);
  }
}

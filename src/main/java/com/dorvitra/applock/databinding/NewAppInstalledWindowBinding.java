/*
 * Exposes the seven views of the new_app_installed_window layout (two ImageViews and five
 * TextViews) as final fields. Callers get an instance from the static inflate factories, which
 * inflate R.layout.new_app_installed_window through ViewDataBinding.inflateInternal, or from bind,
 * which wraps a view already inflated from that layout. Overloads lacking a component use
 * DataBindingUtil's default one.
 */
package com.dorvitra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvitra.applock.R;

public abstract class NewAppInstalledWindowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView lock;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subTitle;

  /**
   * Views arrive positionally and are stored once, so subclasses must keep this parameter order.
   */
  public NewAppInstalledWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, ImageView appLogo, TextView appName, TextView cancel, TextView lock,
      TextView name, TextView subTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appLogo = appLogo;
    this.appName = appName;
    this.cancel = cancel;
    this.lock = lock;
    this.name = name;
    this.subTitle = subTitle;
  }

  @NonNull
  public static NewAppInstalledWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the forwarded call uses a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewAppInstalledWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only lends layout parameters unless attachToRoot is true, in which case the new tree is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewAppInstalledWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated, yet every inflate overload ends here or in the two-argument one, both
    // calling inflateInternal with the same layout id.
    return ViewDataBinding.<NewAppInstalledWindowBinding>inflateInternal(inflater, R.layout.new_app_installed_window, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewAppInstalledWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewAppInstalledWindowBinding>inflateInternal(inflater, R.layout.new_app_installed_window, null, false, component);
  }

  public static NewAppInstalledWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewAppInstalledWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is new_app_installed_window.
    return (NewAppInstalledWindowBinding)bind(component, view, R.layout.new_app_installed_window);
  }
}

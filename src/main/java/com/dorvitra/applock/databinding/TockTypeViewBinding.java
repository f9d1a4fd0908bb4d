/*
 * Exposes the three views of the tock_type_view layout: a RadioGroup and two RadioButtons, as
 * final fields. The static inflate overloads inflate R.layout.tock_type_view through
 * inflateInternal, filling in DataBindingUtil's default component when none is given, and bind
 * wraps a view already inflated from that layout.
 */
package com.dorvitra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvitra.applock.R;

public abstract class TockTypeViewBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton patternLock;

  @NonNull
  public final RadioButton pinLock;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Subclasses pass the views in this order; each lands in a final field.
   */
  public TockTypeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton patternLock, RadioButton pinLock, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.patternLock = patternLock;
    this.pinLock = pinLock;
    this.radioGroup = radioGroup;
  }

  @NonNull
  public static TockTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and needs adding to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TockTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false uses root only for layout parameters; true also adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TockTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal with R.layout.tock_type_view.
    return ViewDataBinding.<TockTypeViewBinding>inflateInternal(inflater, R.layout.tock_type_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TockTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TockTypeViewBinding>inflateInternal(inflater, R.layout.tock_type_view, null, false, component);
  }

  public static TockTypeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TockTypeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from tock_type_view.
    return (TockTypeViewBinding)bind(component, view, R.layout.tock_type_view);
  }
}

/*
 * Gives typed access to the radio group of the brief_exit_time layout and its seven radio buttons.
 * The inflate methods create a new tree from that layout, and bind wraps an existing one. Each
 * overload supplies the default binding component when none is given, then ends in a
 * ViewDataBinding helper keyed by R.layout.brief_exit_time.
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

public abstract class BriefExitTimeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton alwaysLock;

  @NonNull
  public final RadioButton lock15Secs;

  @NonNull
  public final RadioButton lock1Min;

  @NonNull
  public final RadioButton lock30Min;

  @NonNull
  public final RadioButton lock30Secs;

  @NonNull
  public final RadioButton lock5Min;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton unlockWithFingerprint;

  /**
   * Fields are assigned from the arguments as given. The subclass decides which inflated view
   * feeds each one, so argument order is what matters.
   */
  public BriefExitTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton alwaysLock, RadioButton lock15Secs, RadioButton lock1Min, RadioButton lock30Min,
      RadioButton lock30Secs, RadioButton lock5Min, RadioGroup radioGroup,
      RadioButton unlockWithFingerprint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alwaysLock = alwaysLock;
    this.lock15Secs = lock15Secs;
    this.lock1Min = lock1Min;
    this.lock30Min = lock30Min;
    this.lock30Secs = lock30Secs;
    this.lock5Min = lock5Min;
    this.radioGroup = radioGroup;
    this.unlockWithFingerprint = unlockWithFingerprint;
  }

  @NonNull
  public static BriefExitTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BriefExitTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated tree takes layout parameters from root but is left
    // detached.
    return ViewDataBinding.<BriefExitTimeBinding>inflateInternal(inflater, R.layout.brief_exit_time, root, attachToRoot, component);
  }

  @NonNull
  public static BriefExitTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BriefExitTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing supplies layout parameters for the inflated root, and it is
    // not attached anywhere.
    return ViewDataBinding.<BriefExitTimeBinding>inflateInternal(inflater, R.layout.brief_exit_time, null, false, component);
  }

  public static BriefExitTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BriefExitTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the view tree passed in rather than inflating one, and casts the returned binding to
    // this type.
    return (BriefExitTimeBinding)bind(component, view, R.layout.brief_exit_time);
  }
}

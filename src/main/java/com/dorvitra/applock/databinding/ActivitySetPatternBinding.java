/*
 * Gives typed, non-null handles to twelve views of the activity_set_pattern layout, plus static
 * entry points that inflate that layout or bind to an existing view of it. Every overload that
 * takes no component passes DataBindingUtil's default component to its longer sibling. The longer
 * overloads end in ViewDataBinding's bind or inflateInternal, keyed on
 * R.layout.activity_set_pattern, and cast the result to this type. The constructor lets
 * ViewDataBinding record the component, root and local field count, then stores the view
 * references its subclass found in the inflated tree.
 */
package com.dorvitra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.itsxtt.patternlock.PatternLockView;
import com.dorvitra.applock.R;

public abstract class ActivitySetPatternBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsBanner;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView changePasswordTitle;

  @NonNull
  public final LinearLayoutCompat contentLinearLayout;

  @NonNull
  public final TextView firstIsDone;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final PatternLockView patternLock;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView secondIsDone;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Argument order must match the order in which the subclass casts its bindings array; two
   * arguments of the same type in swapped places would compile but point fields at the wrong
   * views. The fields are final, so this mapping is fixed for the life of the binding.
   */
  public ActivitySetPatternBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsBanner, ImageView back, TextView changePasswordTitle,
      LinearLayoutCompat contentLinearLayout, TextView firstIsDone,
      LinearLayoutCompat linearLayout, ConstraintLayout parentLayout, PatternLockView patternLock,
      TextView reset, TextView secondIsDone, TextView subTitle, TextView title) {
    // The local field count is how many observable fields ViewDataBinding watches for this
    // binding; the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBanner = adsBanner;
    this.back = back;
    this.changePasswordTitle = changePasswordTitle;
    this.contentLinearLayout = contentLinearLayout;
    this.firstIsDone = firstIsDone;
    this.linearLayout = linearLayout;
    this.parentLayout = parentLayout;
    this.patternLock = patternLock;
    this.reset = reset;
    this.secondIsDone = secondIsDone;
    this.subTitle = subTitle;
    this.title = title;
  }

  public static ActivitySetPatternBinding bind(@NonNull View view) {
    // Short form of the two-argument bind, used when the caller has no binding component of its
    // own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetPatternBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from activity_set_pattern; the layout id
    // tells the library which concrete binding to build.
    return (ActivitySetPatternBinding)bind(component, view, R.layout.activity_set_pattern);
  }

  @Deprecated
  @NonNull
  public static ActivitySetPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true and root is non-null, the inflated tree is
    // added to root; otherwise root only supplies layout params.
    return (ActivitySetPatternBinding)inflateInternal(inflater, R.layout.activity_set_pattern, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the tree is inflated detached, with no parent layout
    // params, for the caller to place later.
    return (ActivitySetPatternBinding)inflateInternal(inflater, R.layout.activity_set_pattern, null, false, component);
  }
}

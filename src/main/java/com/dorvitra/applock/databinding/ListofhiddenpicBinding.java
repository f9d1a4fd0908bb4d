/*
 * Gives typed access to the ten views of the listofhiddenpic layout. These are the patternLayout
 * root, the rl container, a card, a linear layout, two images, three text views and a check box.
 * The inflate methods create the tree from the layout, attaching it or not as asked, and bind
 * wraps a tree that already exists. Each overload fills in the default binding component when none
 * is given, then finishes in a ViewDataBinding helper keyed by R.layout.listofhiddenpic.
 */
package com.dorvitra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dorvitra.applock.R;

public abstract class ListofhiddenpicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RelativeLayout patternLayout;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView time;

  /**
   * Each view is stored as passed. patternLayout and rl are both RelativeLayouts, so only argument
   * position tells them apart.
   */
  public ListofhiddenpicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, TextView appName, MaterialCardView cardView, CheckBox checkBox,
      TextView date, ImageView imageView, LinearLayout linear, RelativeLayout patternLayout,
      RelativeLayout rl, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appName = appName;
    this.cardView = cardView;
    this.checkBox = checkBox;
    this.date = date;
    this.imageView = imageView;
    this.linear = linear;
    this.patternLayout = patternLayout;
    this.rl = rl;
    this.time = time;
  }

  @NonNull
  public static ListofhiddenpicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListofhiddenpicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the tree takes layout parameters from root without being added,
    // leaving the add to the caller.
    return ViewDataBinding.<ListofhiddenpicBinding>inflateInternal(inflater, R.layout.listofhiddenpic, root, attachToRoot, component);
  }

  @NonNull
  public static ListofhiddenpicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListofhiddenpicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no layout parameters from one and is returned
    // detached.
    return ViewDataBinding.<ListofhiddenpicBinding>inflateInternal(inflater, R.layout.listofhiddenpic, null, false, component);
  }

  public static ListofhiddenpicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListofhiddenpicBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing listofhiddenpic tree instead of inflating a new one, and casts the
    // returned binding to this type.
    return (ListofhiddenpicBinding)bind(component, view, R.layout.listofhiddenpic);
  }
}

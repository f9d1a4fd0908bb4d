/*
 * Holds typed references to the twelve views of the breakin_fragment layout, so callers reach them
 * as fields instead of looking them up by id. The inflate methods build a new view tree from that
 * layout, and bind wraps a tree that already exists. Each overload fills in the default binding
 * component when none is given, then ends in a ViewDataBinding helper. The subclass supplies the
 * view instances, and this class only stores them.
 */
package com.dorvitra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dorvitra.applock.R;

public abstract class BreakinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final LinearLayout btnRl;

  @NonNull
  public final LinearLayout btnSetting;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final MaterialButton howItWork;

  @NonNull
  public final LinearLayoutCompat howItWorkView;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView totalTxt;

  @NonNull
  public final TextView txt;

  /**
   * Each view argument is stored as passed, so the non-null promises on the fields hold only if
   * the caller passes non-null views. _localFieldCount goes to the base class, which sizes its
   * observer slots from it.
   */
  public BreakinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, ImageView btnDelete, LinearLayout btnRl, LinearLayout btnSetting,
      ImageView btnShare, MaterialButton howItWork, LinearLayoutCompat howItWorkView,
      RelativeLayout layoutTop, RecyclerView recyclerView, TextView selectAll, TextView totalTxt,
      TextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.btnDelete = btnDelete;
    this.btnRl = btnRl;
    this.btnSetting = btnSetting;
    this.btnShare = btnShare;
    this.howItWork = howItWork;
    this.howItWorkView = howItWorkView;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.selectAll = selectAll;
    this.totalTxt = totalTxt;
    this.txt = txt;
  }

  @NonNull
  public static BreakinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the result is the same as calling the deprecated
    // overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BreakinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.breakin_fragment. With attachToRoot false, the new tree takes layout
    // parameters from root but is not added to it, so the caller must add it.
    return ViewDataBinding.<BreakinFragmentBinding>inflateInternal(inflater, R.layout.breakin_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BreakinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BreakinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so nothing supplies layout parameters for the inflated root, and it is
    // returned unattached.
    return ViewDataBinding.<BreakinFragmentBinding>inflateInternal(inflater, R.layout.breakin_fragment, null, false, component);
  }

  public static BreakinFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BreakinFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of creating one. The returned binding is cast to this
    // type.
    return (BreakinFragmentBinding)bind(component, view, R.layout.breakin_fragment);
  }
}

/*
 * Finds the views of activity_set_pattern in the inflated tree and hands them, typed, to the
 * abstract parent binding. mapBindings uses the static map from view id to slot to fill a
 * 12-element array: slot 0 is the root ConstraintLayout and slots 1 to 11 follow that map. The
 * layout declares no variables and no observable fields, so a dirty flag is the only state. The
 * constructor raises it through invalidateAll, hasPendingBindings reports it, and executeBindings
 * clears it without writing to any view.
 */
package com.dorvitra.applock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvitra.applock.R;

public class ActivitySetPatternBindingImpl extends ActivitySetPatternBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each slot number must match the array index read in the private constructor. For example,
    // pattern_lock maps to 10, and bindings[10] is cast to PatternLockView.
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.change_password_title, 2);
    sViewsWithIds.put(R.id.reset, 3);
    sViewsWithIds.put(R.id.linearLayout, 4);
    sViewsWithIds.put(R.id.firstIsDone, 5);
    sViewsWithIds.put(R.id.secondIsDone, 6);
    sViewsWithIds.put(R.id.contentLinearLayout, 7);
    sViewsWithIds.put(R.id.title, 8);
    sViewsWithIds.put(R.id.sub_title, 9);
    sViewsWithIds.put(R.id.pattern_lock, 10);
    sViewsWithIds.put(R.id.ads_banner, 11);
  }

  /**
   * Starts at -1, so all bits are set and the binding counts as pending even before the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivitySetPatternBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the array size: the root at index 0 plus the eleven ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivitySetPatternBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.itsxtt.patternlock.PatternLockView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        );
    // The root's layout tag has already been used by mapBindings. Clearing it comes before
    // setRootTag, which attaches this binding to root so a later bind on the same view can find
    // it.
    this.parentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 marks a rebind as pending; requestRebind then schedules executeBindings.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts every id and reports it as handled without storing anything, because the layout
      // has no variables.
      return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched (local field count 0), so a change never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only the flag is reset; with no binding expressions, nothing is written to the views.
        mDirtyFlags = 0;
    }
  }
}

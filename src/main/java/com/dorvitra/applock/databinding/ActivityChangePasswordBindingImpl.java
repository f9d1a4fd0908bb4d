/*
 * Concrete binding for the change-password layout. mapBindings walks the view tree once, puts the
 * root in slot 0 and puts each view whose id is in sViewsWithIds into that id's slot. The private
 * constructor then casts those slots into the base class fields. The layout has no variables or
 * expressions, so the dirty flag is the only state: invalidation sets it, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package com.dorvitra.applock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvitra.applock.R;

/**
 * Binding of activity_change_password with no variables. Slot 0 is the root (parentLayout), the
 * other views are found by id.
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings only needs the root and the ids below.
    sIncludes = null;
    // Maps layout id to slot index in the bindings array; slots 1 to 19 are used here, and slot 0
    // is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.enter_your_password, 1);
    sViewsWithIds.put(R.id.entered_password_first_digit, 2);
    sViewsWithIds.put(R.id.entered_password_second_digit, 3);
    sViewsWithIds.put(R.id.entered_password_third_digit, 4);
    sViewsWithIds.put(R.id.entered_password_fourth_digit, 5);
    sViewsWithIds.put(R.id.pattern_lock, 6);
    sViewsWithIds.put(R.id.key_one, 7);
    sViewsWithIds.put(R.id.key_two, 8);
    sViewsWithIds.put(R.id.key_three, 9);
    sViewsWithIds.put(R.id.key_four, 10);
    sViewsWithIds.put(R.id.key_five, 11);
    sViewsWithIds.put(R.id.key_six, 12);
    sViewsWithIds.put(R.id.key_sven, 13);
    sViewsWithIds.put(R.id.key_eight, 14);
    sViewsWithIds.put(R.id.key_nine, 15);
    sViewsWithIds.put(R.id.key_bak_arrow, 16);
    sViewsWithIds.put(R.id.key_zero, 17);
    sViewsWithIds.put(R.id.key_ok, 18);
    sViewsWithIds.put(R.id.keyboard_group, 19);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then sets it to 1, so a binding is
   * pending right after construction.
   */
  private long mDirtyFlags = -1L;

  public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 is the array size, one root slot plus 19 id slots; it must exceed the largest slot number
    // put in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered into the base constructor's parameter order. For example,
    // entered_password_fourth_digit is slot 5 in the map, and bindings[5] is passed third, to
    // enteredPasswordFourthDigit. A wrong index would still cast without error whenever the types
    // match.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[16]
        , (com.google.android.material.textview.MaterialTextView) bindings[14]
        , (com.google.android.material.textview.MaterialTextView) bindings[11]
        , (com.google.android.material.textview.MaterialTextView) bindings[10]
        , (com.google.android.material.textview.MaterialTextView) bindings[15]
        , (com.google.android.material.textview.MaterialTextView) bindings[18]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (com.google.android.material.textview.MaterialTextView) bindings[12]
        , (com.google.android.material.textview.MaterialTextView) bindings[13]
        , (com.google.android.material.textview.MaterialTextView) bindings[9]
        , (com.google.android.material.textview.MaterialTextView) bindings[8]
        , (com.google.android.material.textview.MaterialTextView) bindings[17]
        , (androidx.constraintlayout.widget.Group) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.itsxtt.patternlock.PatternLockView) bindings[6]
        );
    // Clears the root's view tag, which mapBindings has already read while mapping.
    this.parentLayout.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding on that view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // requestRebind schedules executeBindings for later rather than running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction or invalidation until executeBindings resets the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // With no variables, every id is reported as accepted and nothing is stored.
      return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so a change never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to write into views, so clearing the flag is all a rebind does.
    // hasPendingBindings then returns false until the next invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}

/*
 * Concrete binding for the permission layout. mapBindings fills eight slots: the ScrollView root
 * in slot 0 and seven id views in slots 1 to 7. The constructor hands slots 1 to 7 to the base
 * class in order. With no variables, a single dirty flag is the whole binding state: invalidateAll
 * sets it and executeBindings clears it.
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
 * Binding of activity_permission with no variables. The root is a ScrollView (slot 0).
 */
public class ActivityPermissionBindingImpl extends ActivityPermissionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_camera_allow, 1);
    sViewsWithIds.put(R.id.btn_grant, 2);
    sViewsWithIds.put(R.id.btn_overlay_allow, 3);
    sViewsWithIds.put(R.id.btn_phone_state_allow, 4);
    sViewsWithIds.put(R.id.btn_skip, 5);
    sViewsWithIds.put(R.id.btn_usage_access, 6);
    sViewsWithIds.put(R.id.layout_overlay, 7);
  }

  /**
   * The root is kept here because the base class has no field for it, and it is not among the
   * mapped ids.
   */
  @NonNull
  private final android.widget.ScrollView mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count: one root slot plus the seven id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here the slot numbers follow the base parameter order, so bindings[1] to bindings[7] line up
    // one to one.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (com.google.android.material.card.MaterialCardView) bindings[7]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the root's tag once mapping has read it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that a first, empty rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Accepts any variable id without storing anything.
      return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only the flag is reset; there are no expressions to evaluate.
        mDirtyFlags = 0;
    }
  }
}

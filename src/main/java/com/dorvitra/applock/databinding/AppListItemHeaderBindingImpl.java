/*
 * Binds the app_list_item_header layout, using the id map to place two text views at slots 1 and 2
 * of a 3-element array, with the root ConstraintLayout at slot 0. The root is the parent's
 * parentLayout field. Since the layout has no variables or observed fields, a dirty flag is the
 * only state: the constructor raises it, hasPendingBindings reports it, and executeBindings clears
 * it.
 */
package com.dorvitra.applock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvitra.applock.R;

public class AppListItemHeaderBindingImpl extends AppListItemHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the constructor's casts; recommended_app_list_header at 1 becomes
    // the third constructor argument.
    sViewsWithIds.put(R.id.recommended_app_list_header, 1);
    sViewsWithIds.put(R.id.lock_or_un_lock_all_recommended_pps, 2);
  }

  private long mDirtyFlags = -1L;

  public AppListItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the array size: the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AppListItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the root's layout tag before setRootTag attaches this binding to it.
    this.parentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 keeps the binding pending until executeBindings runs.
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
      // Every id is accepted and reported as handled, because no variables are declared.
      return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resetting the flag is the whole binding step, because no expression writes to these
        // views.
        mDirtyFlags = 0;
    }
  }
}

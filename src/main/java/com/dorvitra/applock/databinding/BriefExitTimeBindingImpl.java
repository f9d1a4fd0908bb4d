/*
 * Builds the brief_exit_time binding from an inflated tree. mapBindings fills a 9-slot array using
 * the id table, and the constructor casts each slot into the parent's fields. The root card is
 * held privately. Nothing is bound from data, so the rebind cycle only moves a dirty flag between
 * set and clear.
 */
package com.dorvitra.applock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvitra.applock.R;

public class BriefExitTimeBindingImpl extends BriefExitTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the constructor's indices, and slot 0 is the root card,
        // which has no entry. lock_30_secs is slot 4 and lock_1_min is slot 5, while the parent
        // takes lock1Min before lock30Secs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 1);
        sViewsWithIds.put(R.id.always_lock, 2);
        sViewsWithIds.put(R.id.lock_15_secs, 3);
        sViewsWithIds.put(R.id.lock_30_secs, 4);
        sViewsWithIds.put(R.id.lock_1_min, 5);
        sViewsWithIds.put(R.id.lock_5_min, 6);
        sViewsWithIds.put(R.id.lock_30_min, 7);
        sViewsWithIds.put(R.id.unlock_with_fingerprint, 8);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootCard;

    public BriefExitTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers the root in slot 0 and the eight id-mapped views in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BriefExitTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so the indices jump around. lock30Min, the
        // fourth button argument, reads bindings[7] because R.id.lock_30_min maps to 7.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[8]
            );
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the root card's tag once mapping is done. setRootTag then attaches this binding
        // to the root view.
        this.rootCard.setTag(null);
        setRootTag(root);
        // The all-ones initial flag is set after the parent constructor returns, then replaced by
        // 0x1 here; either way a rebind is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts a rebind cycle. The flag stays nonzero, and hasPendingBindings stays
                // true, until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
            // Any variable id is accepted and nothing is kept.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound; only clear the dirty flags
        synchronized(this) {
            // Ends the cycle that invalidateAll starts.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

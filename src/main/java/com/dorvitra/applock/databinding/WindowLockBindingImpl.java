/*
 * Concrete binding for the lock window. mapBindings walks the view tree once and fills 31 slots,
 * and the private constructor casts each one into the parameter order of WindowLockBinding. The
 * views cover a banner container, an app icon, a camera preview, digit slots and keypad keys, a
 * pattern lock, and the forgotten-password prompt with its two buttons. With no variables, the
 * dirty flag is the only state: invalidateAll sets it and executeBindings clears it.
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
 * Binding of window_lock, in the form of the other *BindingImpl classes: the root ConstraintLayout
 * (parentLayout) is slot 0 and each bound id has its own slot.
 */
public class WindowLockBindingImpl extends WindowLockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Slots here follow alphabetical id order, unlike the change-password map, so the same id
        // holds a different slot in each binding. For example, key_one is slot 21 here and slot 7
        // there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ads_banner, 1);
        sViewsWithIds.put(R.id.application_icon, 2);
        sViewsWithIds.put(R.id.camera_preview_view, 3);
        sViewsWithIds.put(R.id.enter_your_password, 4);
        sViewsWithIds.put(R.id.entered_password_first_digit, 5);
        sViewsWithIds.put(R.id.entered_password_fourth_digit, 6);
        sViewsWithIds.put(R.id.entered_password_second_digit, 7);
        sViewsWithIds.put(R.id.entered_password_third_digit, 8);
        sViewsWithIds.put(R.id.fingerprint_icon, 9);
        sViewsWithIds.put(R.id.forget_password, 10);
        sViewsWithIds.put(R.id.forget_password_prompt, 11);
        sViewsWithIds.put(R.id.forget_password_prompt_cancel, 12);
        sViewsWithIds.put(R.id.forget_password_prompt_ok, 13);
        sViewsWithIds.put(R.id.forget_password_view, 14);
        sViewsWithIds.put(R.id.key_bak_arrow, 15);
        sViewsWithIds.put(R.id.key_eight, 16);
        sViewsWithIds.put(R.id.key_five, 17);
        sViewsWithIds.put(R.id.key_four, 18);
        sViewsWithIds.put(R.id.key_nine, 19);
        sViewsWithIds.put(R.id.key_ok, 20);
        sViewsWithIds.put(R.id.key_one, 21);
        sViewsWithIds.put(R.id.key_six, 22);
        sViewsWithIds.put(R.id.key_sven, 23);
        sViewsWithIds.put(R.id.key_three, 24);
        sViewsWithIds.put(R.id.key_two, 25);
        sViewsWithIds.put(R.id.key_zero, 26);
        sViewsWithIds.put(R.id.keyboard_group, 27);
        sViewsWithIds.put(R.id.linear_layout, 28);
        sViewsWithIds.put(R.id.option_menu, 29);
        sViewsWithIds.put(R.id.pattern_lock, 30);
    }

    public WindowLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots: the root plus slots 1 to 30; the size must stay above the largest slot in the
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private WindowLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] to bindings[29] are passed in sequence, then bindings[0] for parentLayout
        // and bindings[30] for the pattern lock, matching the base class's field order. Moving a
        // slot number without moving its cast would hand the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.camera.view.PreviewView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.itsxtt.patternlock.PatternLockView) bindings[30]
            );
        // parentLayout is the root, so this clears the root's tag after mapping has read it.
        this.parentLayout.setTag(null);
        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit. During construction this replaces the all-ones
                // initial value of the field declared at the end of the class, because field
                // initializers run before this constructor body.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No watched observables, so no rebind is ever requested from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

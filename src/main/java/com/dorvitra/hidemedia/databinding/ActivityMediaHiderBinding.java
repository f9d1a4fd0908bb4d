package com.dorvitra.hidemedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * ViewBinding for activity_media_hider layout
 */
public final class ActivityMediaHiderBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout coordinatorRoot;
    /**
     * Nested binding, so the content views are reached through this field.
     */
    @NonNull
    public final ContentMediaHiderLayoutBinding contentBinding;
    @NonNull
    public final Toolbar toolbar;

    public ActivityMediaHiderBinding(
            @NonNull CoordinatorLayout coordinatorRoot,
            @NonNull AppBarLayout appBar,
            @NonNull ContentMediaHiderLayoutBinding contentBinding,
            @NonNull Toolbar toolbar) {
        this.coordinatorRoot = coordinatorRoot;
        this.contentBinding = contentBinding;
        this.toolbar = toolbar;
    }

    /**
     * Returns the coordinator passed first to the constructor.
     */
    @NonNull
    @Override
    public View getRoot() {
        return coordinatorRoot;
    }
}

package com.dorvitra.hidemedia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewBinding implementation for filehider_image_preview_fragment
 */
public final class FilehiderImagePreviewFragmentBinding implements ViewBinding {
    /**
     * Every field is final and set once in the constructor, so a binding never switches to other
     * views.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final RelativeLayout centerPanel;
    @NonNull
    public final RelativeLayout leftPanel;
    @NonNull
    public final RelativeLayout rightPanel;
    @NonNull
    public final RelativeLayout topPanel;
    @NonNull
    public final View divider;

    /**
     * Five RelativeLayouts and four LinearLayouts are positional. Reordering arguments of the same
     * type compiles but assigns the wrong views, so callers must match this order exactly.
     */
    public FilehiderImagePreviewFragmentBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout actionsLayout,
            @NonNull LinearLayout bottomLayout,
            @NonNull LinearLayout optionsLayout,
            @NonNull LinearLayout topLayout,
            @NonNull RelativeLayout centerPanel,
            @NonNull RelativeLayout leftPanel,
            @NonNull RelativeLayout rightPanel,
            @NonNull RelativeLayout topPanel,
            @NonNull View divider,
            @NonNull ViewPager masterPager) {
        this.rootLayout = rootLayout;
        this.optionsLayout = optionsLayout;
        this.topLayout = topLayout;
        this.centerPanel = centerPanel;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.topPanel = topPanel;
        this.divider = divider;
    }

    /**
     * Returns the RelativeLayout passed first to the constructor.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}

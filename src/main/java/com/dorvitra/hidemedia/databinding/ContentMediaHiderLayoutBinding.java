package com.dorvitra.hidemedia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for content_media_hider_layout
 */
public final class ContentMediaHiderLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout toolsLayout;

    public ContentMediaHiderLayoutBinding(@NonNull RelativeLayout rootLayout,
                                          @NonNull LinearLayout toolsLayout,
                                          @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.toolsLayout = toolsLayout;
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

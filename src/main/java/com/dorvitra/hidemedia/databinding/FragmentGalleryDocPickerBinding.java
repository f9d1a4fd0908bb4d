package com.dorvitra.hidemedia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * With no constructor, rootLayout stays null until a caller assigns it.
 */
public final class FragmentGalleryDocPickerBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    /**
     * Returns whatever rootLayout currently holds, since the field is not final.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}

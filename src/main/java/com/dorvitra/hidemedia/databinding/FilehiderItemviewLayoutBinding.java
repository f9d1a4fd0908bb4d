package com.dorvitra.hidemedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds no view references, so every instance behaves identically.
 */
public final class FilehiderItemviewLayoutBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() { return null; }
}

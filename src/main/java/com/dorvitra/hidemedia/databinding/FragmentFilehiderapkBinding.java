package com.dorvitra.hidemedia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * ViewBinding implementation for fragment_filehiderapk
 */
public final class FragmentFilehiderapkBinding implements ViewBinding {
    /**
     * Fields are final; pointing at different views needs a new binding.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final AppCompatCheckBox selectAllCheckBox;
    @NonNull
    public final AppCompatImageView sortIcon;
    @NonNull
    public final RelativeLayout listContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView emptyText;

    public FragmentFilehiderapkBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull FloatingActionButton addButton,
            @NonNull RelativeLayout headerLayout,
            @NonNull AppCompatCheckBox selectAllCheckBox,
            @NonNull TextView selectAllText,
            @NonNull AppCompatImageView sortIcon,
            @NonNull LinearLayout emptyLayout,
            @NonNull RelativeLayout listContainer,
            @NonNull RecyclerView apkRecyclerView,
            @NonNull View divider,
            @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.addButton = addButton;
        this.headerLayout = headerLayout;
        this.selectAllCheckBox = selectAllCheckBox;
        this.sortIcon = sortIcon;
        this.listContainer = listContainer;
        this.divider = divider;
        this.emptyText = emptyText;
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

package com.dorvitra.hidemedia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * ViewBinding implementation for filehider_audio_preview_fragment
 */
public final class FilehiderAudioPreviewFragmentBinding implements ViewBinding {
    /**
     * Every field is final and set once in the constructor, so a binding never switches to other
     * views.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageView nextButton;
    @NonNull
    public final AppCompatImageView playButton;
    @NonNull
    public final AppCompatImageView previousButton;
    @NonNull
    public final AppCompatImageView shuffleButton;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final ShapeableImageView albumArt;
    @NonNull
    public final RelativeLayout centerPanel;
    @NonNull
    public final RelativeLayout footerPanel;
    @NonNull
    public final RelativeLayout headerPanel;
    @NonNull
    public final RelativeLayout leftPanel;
    @NonNull
    public final RelativeLayout rightPanel;
    @NonNull
    public final RelativeLayout topPanel;
    /**
     * The seek bar and durationText are separate views; this binding does nothing to keep them in
     * step.
     */
    @NonNull
    public final SeekBar durationSeekbar;
    @NonNull
    public final View bottomOverlay;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final View divider;
    @NonNull
    public final View topOverlay;

    public FilehiderAudioPreviewFragmentBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull TextView titleText,
            @NonNull DiscreteScrollView masterPager,
            @NonNull AppCompatImageView nextButton,
            @NonNull AppCompatImageView playButton,
            @NonNull AppCompatImageView previousButton,
            @NonNull AppCompatImageView shuffleButton,
            @NonNull LinearLayout controlsLayout,
            @NonNull LinearLayout infoLayout,
            @NonNull LinearLayout detailsLayout,
            @NonNull ShapeableImageView albumArt,
            @NonNull RelativeLayout bottomPanel,
            @NonNull RelativeLayout centerPanel,
            @NonNull RelativeLayout footerPanel,
            @NonNull RelativeLayout headerPanel,
            @NonNull RelativeLayout leftPanel,
            @NonNull RelativeLayout rightPanel,
            @NonNull RelativeLayout topPanel,
            @NonNull SeekBar durationSeekbar,
            @NonNull ConstraintLayout playerContainer,
            @NonNull View bottomOverlay,
            @NonNull TextView durationText,
            @NonNull View divider,
            @NonNull View topOverlay) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.previousButton = previousButton;
        this.shuffleButton = shuffleButton;
        this.infoLayout = infoLayout;
        this.detailsLayout = detailsLayout;
        this.albumArt = albumArt;
        this.centerPanel = centerPanel;
        this.footerPanel = footerPanel;
        this.headerPanel = headerPanel;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.topPanel = topPanel;
        this.durationSeekbar = durationSeekbar;
        this.bottomOverlay = bottomOverlay;
        this.durationText = durationText;
        this.divider = divider;
        this.topOverlay = topOverlay;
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

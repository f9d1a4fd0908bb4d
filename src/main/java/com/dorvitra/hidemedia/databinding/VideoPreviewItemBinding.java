/*
 * Binds video_preview_item, a RelativeLayout root with fourteen required child views: a VideoView,
 * a View, a ConstraintLayout, a LinearLayout, two TextViews, a SeekBar, five ImageViews and two
 * RelativeLayouts. bind resolves the children in a fixed order and constructs the binding only
 * once all are found; otherwise it throws a NullPointerException naming the first missing id. The
 * root fills two fields: the private rootView behind getRoot and the public parentLayout.
 */
package com.dorvitra.hidemedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvitra.hidemedia.R;

/**
 * ViewBinding for layout video_preview_item.
 */
public final class VideoPreviewItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * Same instance as the root; no lookup is made for it, so it can never be the missing view
   * reported by bind.
   */
  @NonNull
  public final android.widget.RelativeLayout parentLayout;

  @NonNull
  public final android.widget.VideoView videoView;

  /**
   * Declared as plain View, so the lookup accepts any widget type for overlay_view and can only
   * fail by being absent.
   */
  @NonNull
  public final android.view.View overlayView;

  /**
   * ConstraintLayout from the androidx library; a view with id showProgress of another type fails
   * the lookup's implicit cast.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout showProgress;

  @NonNull
  public final android.widget.LinearLayout llSeek;

  @NonNull
  public final android.widget.TextView currentDuration;

  @NonNull
  public final android.widget.SeekBar seekBar;

  @NonNull
  public final android.widget.TextView totalDuration;

  @NonNull
  public final android.widget.RelativeLayout rlShuffleLayout;

  @NonNull
  public final android.widget.ImageView ivShuffle;

  @NonNull
  public final android.widget.ImageView ivPrevious;

  @NonNull
  public final android.widget.ImageView playPause;

  @NonNull
  public final android.widget.ImageView ivNext;

  @NonNull
  public final android.widget.RelativeLayout rlLoopLayout;

  @NonNull
  public final android.widget.ImageView ivLoop;

  private VideoPreviewItemBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.widget.RelativeLayout parentLayout, @NonNull android.widget.VideoView videoView, @NonNull android.view.View overlayView, @NonNull androidx.constraintlayout.widget.ConstraintLayout showProgress, @NonNull android.widget.LinearLayout llSeek, @NonNull android.widget.TextView currentDuration, @NonNull android.widget.SeekBar seekBar, @NonNull android.widget.TextView totalDuration, @NonNull android.widget.RelativeLayout rlShuffleLayout, @NonNull android.widget.ImageView ivShuffle, @NonNull android.widget.ImageView ivPrevious, @NonNull android.widget.ImageView playPause, @NonNull android.widget.ImageView ivNext, @NonNull android.widget.RelativeLayout rlLoopLayout, @NonNull android.widget.ImageView ivLoop) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.videoView = videoView;
    this.overlayView = overlayView;
    this.showProgress = showProgress;
    this.llSeek = llSeek;
    this.currentDuration = currentDuration;
    this.seekBar = seekBar;
    this.totalDuration = totalDuration;
    this.rlShuffleLayout = rlShuffleLayout;
    this.ivShuffle = ivShuffle;
    this.ivPrevious = ivPrevious;
    this.playPause = playPause;
    this.ivNext = ivNext;
    this.rlLoopLayout = rlLoopLayout;
    this.ivLoop = ivLoop;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes get no LayoutParams from a container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from attaching; if attachToParent is true the addView
    // below attaches once, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.video_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw, with id still naming the failed view. For
    // example, when videoView through seekBar are found but totalDuration is absent, the message
    // reports totalDuration.
    missingId: {
      // Lookup order begins with videoView and ends with iv_loop; the order only decides which id
      // is named when several are missing.
      id = R.id.videoView;
      android.widget.VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }
      id = R.id.overlay_view;
      android.view.View overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }
      id = R.id.showProgress;
      androidx.constraintlayout.widget.ConstraintLayout showProgress = rootView.findViewById(id);
      if (showProgress == null) {
        break missingId;
      }
      id = R.id.ll_seek;
      android.widget.LinearLayout llSeek = rootView.findViewById(id);
      if (llSeek == null) {
        break missingId;
      }
      id = R.id.currentDuration;
      android.widget.TextView currentDuration = rootView.findViewById(id);
      if (currentDuration == null) {
        break missingId;
      }
      id = R.id.seekBar;
      android.widget.SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }
      id = R.id.totalDuration;
      android.widget.TextView totalDuration = rootView.findViewById(id);
      if (totalDuration == null) {
        break missingId;
      }
      id = R.id.rl_shuffle_layout;
      android.widget.RelativeLayout rlShuffleLayout = rootView.findViewById(id);
      if (rlShuffleLayout == null) {
        break missingId;
      }
      id = R.id.iv_shuffle;
      android.widget.ImageView ivShuffle = rootView.findViewById(id);
      if (ivShuffle == null) {
        break missingId;
      }
      id = R.id.iv_previous;
      android.widget.ImageView ivPrevious = rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }
      id = R.id.play_pause;
      android.widget.ImageView playPause = rootView.findViewById(id);
      if (playPause == null) {
        break missingId;
      }
      id = R.id.iv_next;
      android.widget.ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }
      id = R.id.rl_loop_layout;
      android.widget.RelativeLayout rlLoopLayout = rootView.findViewById(id);
      if (rlLoopLayout == null) {
        break missingId;
      }
      id = R.id.iv_loop;
      android.widget.ImageView ivLoop = rootView.findViewById(id);
      if (ivLoop == null) {
        break missingId;
      }
      // rootView is cast to RelativeLayout twice, once for rootView and once for parentLayout; any
      // other root type throws ClassCastException.
      return new VideoPreviewItemBinding((android.widget.RelativeLayout) rootView, (android.widget.RelativeLayout) rootView, videoView, overlayView, showProgress, llSeek, currentDuration, seekBar, totalDuration, rlShuffleLayout, ivShuffle, ivPrevious, playPause, ivNext, rlLoopLayout, ivLoop);
    }
    // getResourceName yields the package:type/entry form of the id for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the 24 views of filehider_audio_preview_fragment under a RelativeLayout
 * root: a DiscreteScrollView picker, a player section with seek bar, title and duration texts,
 * shuffle, previous, play/pause, next and loop controls, and bottom rows for hide, unhide, delete
 * and share. bind looks each ID up in field order and creates the binding only if all are found.
 * Both inflate overloads inflate the layout and delegate to bind.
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
 * ViewBinding for layout filehider_audio_preview_fragment.
 */
public final class FilehiderAudioPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * Looked up first, so a layout missing it fails at the first check and the message names
   * item_picker.
   */
  @NonNull
  public final com.yarolegovich.discretescrollview.DiscreteScrollView itemPicker;

  /**
   * Looked up from the root like every other view; findViewById searches the whole subtree, so
   * nesting inside this container does not change any lookup.
   */
  @NonNull
  public final android.widget.LinearLayout llPlayer;

  @NonNull
  public final android.widget.SeekBar seekBar;

  /**
   * This class only stores references; it sets no text, listener or state on any view.
   */
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView durationText;

  @NonNull
  public final android.widget.RelativeLayout rlShuffleLayout;

  /**
   * Shuffle, previous, next and loop each come as a FrameLayout bound from an iv_ ID plus an image
   * view; both halves of each pair are required.
   */
  @NonNull
  public final android.widget.FrameLayout ivShuffle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView shuffleButton;

  @NonNull
  public final android.widget.FrameLayout ivPrevious;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPreviousIcon;

  @NonNull
  public final android.widget.FrameLayout playPause;

  /**
   * A ShapeableImageView bound right after play_pause, which is itself a FrameLayout rather than
   * an image view.
   */
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView albumArt;

  @NonNull
  public final android.widget.FrameLayout ivNext;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivNextIcon;

  @NonNull
  public final android.widget.RelativeLayout rlLoopLayout;

  @NonNull
  public final android.widget.FrameLayout ivLoop;

  /**
   * Bound from R.id.previous_button, an ID separate from iv_previous_icon; its lookup comes right
   * after iv_loop.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView previousButton;

  @NonNull
  public final android.widget.LinearLayout llBottom;

  @NonNull
  public final android.widget.LinearLayout llUnhide;

  /**
   * Declared TextView here, while FilehiderImagePreviewFragmentBinding binds the same rl_ IDs as
   * RelativeLayout; each binding follows its own layout, so these fields' types cannot be assumed
   * across the two.
   */
  @NonNull
  public final android.widget.TextView rlDelete;

  @NonNull
  public final android.widget.TextView rlUnhide;

  @NonNull
  public final android.widget.TextView rlShare;

  @NonNull
  public final android.widget.LinearLayout llHide;

  @NonNull
  public final android.widget.TextView rlHide;

  /**
   * Private and called only from bind once every lookup is non-null, which is what makes the
   * NonNull field annotations hold.
   */
  private FilehiderAudioPreviewFragmentBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull com.yarolegovich.discretescrollview.DiscreteScrollView itemPicker, @NonNull android.widget.LinearLayout llPlayer, @NonNull android.widget.SeekBar seekBar, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView durationText, @NonNull android.widget.RelativeLayout rlShuffleLayout, @NonNull android.widget.FrameLayout ivShuffle, @NonNull androidx.appcompat.widget.AppCompatImageView shuffleButton, @NonNull android.widget.FrameLayout ivPrevious, @NonNull androidx.appcompat.widget.AppCompatImageView ivPreviousIcon, @NonNull android.widget.FrameLayout playPause, @NonNull com.google.android.material.imageview.ShapeableImageView albumArt, @NonNull android.widget.FrameLayout ivNext, @NonNull androidx.appcompat.widget.AppCompatImageView ivNextIcon, @NonNull android.widget.RelativeLayout rlLoopLayout, @NonNull android.widget.FrameLayout ivLoop, @NonNull androidx.appcompat.widget.AppCompatImageView previousButton, @NonNull android.widget.LinearLayout llBottom, @NonNull android.widget.LinearLayout llUnhide, @NonNull android.widget.TextView rlDelete, @NonNull android.widget.TextView rlUnhide, @NonNull android.widget.TextView rlShare, @NonNull android.widget.LinearLayout llHide, @NonNull android.widget.TextView rlHide) {
    this.rootView = rootView;
    this.itemPicker = itemPicker;
    this.llPlayer = llPlayer;
    this.seekBar = seekBar;
    this.titleText = titleText;
    this.durationText = durationText;
    this.rlShuffleLayout = rlShuffleLayout;
    this.ivShuffle = ivShuffle;
    this.shuffleButton = shuffleButton;
    this.ivPrevious = ivPrevious;
    this.ivPreviousIcon = ivPreviousIcon;
    this.playPause = playPause;
    this.albumArt = albumArt;
    this.ivNext = ivNext;
    this.ivNextIcon = ivNextIcon;
    this.rlLoopLayout = rlLoopLayout;
    this.ivLoop = ivLoop;
    this.previousButton = previousButton;
    this.llBottom = llBottom;
    this.llUnhide = llUnhide;
    this.rlDelete = rlDelete;
    this.rlUnhide = rlUnhide;
    this.rlShare = rlShare;
    this.llHide = llHide;
    this.rlHide = rlHide;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilehiderAudioPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; the detached layout root goes straight to bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilehiderAudioPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent, which bind casts to
    // RelativeLayout; if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.filehider_audio_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilehiderAudioPreviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-four lookups run in field order, each setting id before it searches, and the first
    // null ends the block with id naming that view; e.g. if only rl_share is absent, twenty-one
    // lookups pass and the twenty-second breaks with id = R.id.rl_share.
    missingId: {
      id = R.id.item_picker;
      com.yarolegovich.discretescrollview.DiscreteScrollView itemPicker = rootView.findViewById(id);
      if (itemPicker == null) {
        break missingId;
      }
      id = R.id.ll_player;
      android.widget.LinearLayout llPlayer = rootView.findViewById(id);
      if (llPlayer == null) {
        break missingId;
      }
      id = R.id.seek_bar;
      android.widget.SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }
      id = R.id.title_text;
      android.widget.TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.duration_text;
      android.widget.TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }
      id = R.id.rl_shuffle_layout;
      android.widget.RelativeLayout rlShuffleLayout = rootView.findViewById(id);
      if (rlShuffleLayout == null) {
        break missingId;
      }
      id = R.id.iv_shuffle;
      android.widget.FrameLayout ivShuffle = rootView.findViewById(id);
      if (ivShuffle == null) {
        break missingId;
      }
      id = R.id.shuffle_button;
      androidx.appcompat.widget.AppCompatImageView shuffleButton = rootView.findViewById(id);
      if (shuffleButton == null) {
        break missingId;
      }
      id = R.id.iv_previous;
      android.widget.FrameLayout ivPrevious = rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }
      id = R.id.iv_previous_icon;
      androidx.appcompat.widget.AppCompatImageView ivPreviousIcon = rootView.findViewById(id);
      if (ivPreviousIcon == null) {
        break missingId;
      }
      id = R.id.play_pause;
      android.widget.FrameLayout playPause = rootView.findViewById(id);
      if (playPause == null) {
        break missingId;
      }
      id = R.id.album_art;
      com.google.android.material.imageview.ShapeableImageView albumArt = rootView.findViewById(id);
      if (albumArt == null) {
        break missingId;
      }
      id = R.id.iv_next;
      android.widget.FrameLayout ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }
      id = R.id.iv_next_icon;
      androidx.appcompat.widget.AppCompatImageView ivNextIcon = rootView.findViewById(id);
      if (ivNextIcon == null) {
        break missingId;
      }
      id = R.id.rl_loop_layout;
      android.widget.RelativeLayout rlLoopLayout = rootView.findViewById(id);
      if (rlLoopLayout == null) {
        break missingId;
      }
      id = R.id.iv_loop;
      android.widget.FrameLayout ivLoop = rootView.findViewById(id);
      if (ivLoop == null) {
        break missingId;
      }
      id = R.id.previous_button;
      androidx.appcompat.widget.AppCompatImageView previousButton = rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }
      id = R.id.ll_bottom;
      android.widget.LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      // The unhide row and the hide row are looked up separately, and both are required along with
      // rl_unhide and rl_hide; a layout holding only one of the rows fails here.
      id = R.id.ll_unhide;
      android.widget.LinearLayout llUnhide = rootView.findViewById(id);
      if (llUnhide == null) {
        break missingId;
      }
      id = R.id.rl_delete;
      // A view that exists with this ID but has another type makes the assignment throw
      // ClassCastException instead of taking the missing-ID path.
      android.widget.TextView rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }
      id = R.id.rl_unhide;
      android.widget.TextView rlUnhide = rootView.findViewById(id);
      if (rlUnhide == null) {
        break missingId;
      }
      id = R.id.rl_share;
      android.widget.TextView rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }
      id = R.id.ll_hide;
      android.widget.LinearLayout llHide = rootView.findViewById(id);
      if (llHide == null) {
        break missingId;
      }
      id = R.id.rl_hide;
      android.widget.TextView rlHide = rootView.findViewById(id);
      if (rlHide == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FilehiderAudioPreviewFragmentBinding((android.widget.RelativeLayout) rootView, itemPicker, llPlayer, seekBar, titleText, durationText, rlShuffleLayout, ivShuffle, shuffleButton, ivPrevious, ivPreviousIcon, playPause, albumArt, ivNext, ivNextIcon, rlLoopLayout, ivLoop, previousButton, llBottom, llUnhide, rlDelete, rlUnhide, rlShare, llHide, rlHide);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

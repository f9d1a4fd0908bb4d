/*
 * Holds the views of the fragment_filehider_storage layout: a LinearLayout root with five numbered
 * pairs, each a count TextView and a ProgressBar. bind looks up all ten views by id and either
 * returns a complete binding or throws naming the first missing id, so every field is set on any
 * instance. inflate creates the layout and hands its root to bind.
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
 * ViewBinding for layout fragment_filehider_storage.
 */
public final class FragmentFilehiderStorageBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * First pair, bound from tv_first_count and progress_bar_first; the second to fifth pairs follow
   * the same naming.
   */
  @NonNull
  public final android.widget.TextView tvFirstCount;

  @NonNull
  public final android.widget.ProgressBar progressBarFirst;

  @NonNull
  public final android.widget.TextView tvSecondCount;

  @NonNull
  public final android.widget.ProgressBar progressBarSecond;

  @NonNull
  public final android.widget.TextView tvThirdCount;

  @NonNull
  public final android.widget.ProgressBar progressBarThird;

  @NonNull
  public final android.widget.TextView tvFourthCount;

  @NonNull
  public final android.widget.ProgressBar progressBarFourth;

  @NonNull
  public final android.widget.TextView tvFifthCount;

  @NonNull
  public final android.widget.ProgressBar progressBarFifth;

  /**
   * Private, reached only from bind after all ten lookups succeeded.
   */
  private FragmentFilehiderStorageBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvFirstCount, @NonNull android.widget.ProgressBar progressBarFirst, @NonNull android.widget.TextView tvSecondCount, @NonNull android.widget.ProgressBar progressBarSecond, @NonNull android.widget.TextView tvThirdCount, @NonNull android.widget.ProgressBar progressBarThird, @NonNull android.widget.TextView tvFourthCount, @NonNull android.widget.ProgressBar progressBarFourth, @NonNull android.widget.TextView tvFifthCount, @NonNull android.widget.ProgressBar progressBarFifth) {
    this.rootView = rootView;
    this.tvFirstCount = tvFirstCount;
    this.progressBarFirst = progressBarFirst;
    this.tvSecondCount = tvSecondCount;
    this.progressBarSecond = progressBarSecond;
    this.tvThirdCount = tvThirdCount;
    this.progressBarThird = progressBarThird;
    this.tvFourthCount = tvFourthCount;
    this.progressBarFourth = progressBarFourth;
    this.tvFifthCount = tvFifthCount;
    this.progressBarFifth = progressBarFifth;
  }

  /**
   * Gives the inflated root, for example to return from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: with no parent there are no layout params from one.
   */
  @NonNull
  public static FragmentFilehiderStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent = true throws at addView.
   */
  @NonNull
  public static FragmentFilehiderStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, since the inflater would then return the parent and bind
    // would get the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_filehider_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null stops them.
   */
  @NonNull
  public static FragmentFilehiderStorageBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, for the error message.
    int id;
    // Leaving this block early means a view was missing; reaching its return means all ten were
    // found.
    missingId: {
      id = R.id.tv_first_count;
      android.widget.TextView tvFirstCount = rootView.findViewById(id);
      if (tvFirstCount == null) {
        break missingId;
      }
      id = R.id.progress_bar_first;
      android.widget.ProgressBar progressBarFirst = rootView.findViewById(id);
      if (progressBarFirst == null) {
        break missingId;
      }
      id = R.id.tv_second_count;
      android.widget.TextView tvSecondCount = rootView.findViewById(id);
      if (tvSecondCount == null) {
        break missingId;
      }
      id = R.id.progress_bar_second;
      android.widget.ProgressBar progressBarSecond = rootView.findViewById(id);
      if (progressBarSecond == null) {
        break missingId;
      }
      id = R.id.tv_third_count;
      android.widget.TextView tvThirdCount = rootView.findViewById(id);
      if (tvThirdCount == null) {
        break missingId;
      }
      id = R.id.progress_bar_third;
      android.widget.ProgressBar progressBarThird = rootView.findViewById(id);
      if (progressBarThird == null) {
        break missingId;
      }
      id = R.id.tv_fourth_count;
      android.widget.TextView tvFourthCount = rootView.findViewById(id);
      if (tvFourthCount == null) {
        break missingId;
      }
      id = R.id.progress_bar_fourth;
      android.widget.ProgressBar progressBarFourth = rootView.findViewById(id);
      if (progressBarFourth == null) {
        break missingId;
      }
      id = R.id.tv_fifth_count;
      android.widget.TextView tvFifthCount = rootView.findViewById(id);
      if (tvFifthCount == null) {
        break missingId;
      }
      id = R.id.progress_bar_fifth;
      android.widget.ProgressBar progressBarFifth = rootView.findViewById(id);
      if (progressBarFifth == null) {
        break missingId;
      }
      // Throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentFilehiderStorageBinding((android.widget.LinearLayout) rootView, tvFirstCount, progressBarFirst, tvSecondCount, progressBarSecond, tvThirdCount, progressBarThird, tvFourthCount, progressBarFourth, tvFifthCount, progressBarFifth);
    }
    // For example "<package>:id/progress_bar_third" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

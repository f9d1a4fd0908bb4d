/*
 * Gives typed access to fetching_prompt: a LinearLayout root holding four ProgressBar and
 * ImageView pairs numbered 1 to 4. bind looks them up in fixed order, progress bar then image for
 * each number, and builds the binding only if all eight exist. The inflate overloads inflate the
 * layout and pass its root to bind.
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
 * ViewBinding for layout fetching_prompt.
 */
public final class FetchingPromptBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Fields come in pairs that share a number, and each is filled from the ID with the same suffix,
   * e.g. progressBar1 and imageView1.
   */
  @NonNull
  public final android.widget.ProgressBar progressBar1;

  @NonNull
  public final android.widget.ImageView imageView1;

  @NonNull
  public final android.widget.ProgressBar progressBar2;

  @NonNull
  public final android.widget.ImageView imageView2;

  @NonNull
  public final android.widget.ProgressBar progressBar3;

  @NonNull
  public final android.widget.ImageView imageView3;

  @NonNull
  public final android.widget.ProgressBar progressBar4;

  @NonNull
  public final android.widget.ImageView imageView4;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private FetchingPromptBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ProgressBar progressBar1, @NonNull android.widget.ImageView imageView1, @NonNull android.widget.ProgressBar progressBar2, @NonNull android.widget.ImageView imageView2, @NonNull android.widget.ProgressBar progressBar3, @NonNull android.widget.ImageView imageView3, @NonNull android.widget.ProgressBar progressBar4, @NonNull android.widget.ImageView imageView4) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.imageView1 = imageView1;
    this.progressBar2 = progressBar2;
    this.imageView2 = imageView2;
    this.progressBar3 = progressBar3;
    this.imageView3 = imageView3;
    this.progressBar4 = progressBar4;
    this.imageView4 = imageView4;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FetchingPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; bind receives the detached layout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FetchingPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which bind casts
    // to LinearLayout; attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fetching_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FetchingPromptBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when one returns null and breaks out, id names that
    // view; e.g. if only imageView3 is absent, five lookups pass and the message names
    // R.id.imageView3 from the sixth.
    missingId: {
      id = R.id.progressBar1;
      android.widget.ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }
      id = R.id.imageView1;
      android.widget.ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }
      id = R.id.progressBar2;
      android.widget.ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }
      id = R.id.imageView2;
      android.widget.ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }
      id = R.id.progressBar3;
      android.widget.ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }
      id = R.id.imageView3;
      android.widget.ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }
      id = R.id.progressBar4;
      android.widget.ProgressBar progressBar4 = rootView.findViewById(id);
      if (progressBar4 == null) {
        break missingId;
      }
      id = R.id.imageView4;
      android.widget.ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FetchingPromptBinding((android.widget.LinearLayout) rootView, progressBar1, imageView1, progressBar2, imageView2, progressBar3, imageView3, progressBar4, imageView4);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the error shows a
    // readable resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to delete_prompt_layout: a CardView root holding a cancel and a delete text
 * view. bind finds the two text views and builds the binding; both inflate overloads inflate the
 * layout and delegate to bind. A missing text view ends in a NullPointerException naming its ID.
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
 * ViewBinding for layout delete_prompt_layout.
 */
public final class DeletePromptLayoutBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  /**
   * Same object as the root: bind passes rootView for both, so this field has no lookup of its own
   * and cannot cause a missing-ID error.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvDelete;

  private DeletePromptLayoutBinding(@NonNull androidx.cardview.widget.CardView rootView, @NonNull androidx.cardview.widget.CardView cardView, @NonNull android.widget.TextView tvCancel, @NonNull android.widget.TextView tvDelete) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletePromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletePromptLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which bind needs; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.delete_prompt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeletePromptLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run cancel first, then delete; when both are missing, only tv_cancel is reported,
    // because the first null leaves the block.
    missingId: {
      id = R.id.tv_cancel;
      android.widget.TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }
      id = R.id.tv_delete;
      android.widget.TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }
      // Both casts apply to the same root; a root that is not a CardView throws
      // ClassCastException.
      return new DeletePromptLayoutBinding((androidx.cardview.widget.CardView) rootView, (androidx.cardview.widget.CardView) rootView, tvCancel, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Implements ViewBinding with no fields, and its getRoot always returns null.
 */
package com.zennolix.vault.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CallradoAfterCallScreenBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}

/*
 * Gives typed access to the eleven views of the lollipop_permission layout. The static inflate and
 * bind factories resolve a binding for R.layout.lollipop_permission through ViewDataBinding, and
 * the object they return exposes each view as a final field set once in the constructor. The
 * overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the ones that take it, so every inflate ends in inflateInternal and every bind ends in the
 * layout-id bind.
 */
package com.dorvitra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.dorvitra.applock.R;

/**
 * Declares no binding variables, so these view fields are its whole surface beyond the inherited
 * ViewDataBinding API.
 */
public abstract class LollipopPermissionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView overlayCardView;

  @NonNull
  public final ImageView overlayDone;

  @NonNull
  public final ImageView overlayIcon;

  @NonNull
  public final MaterialButton overlayPermit;

  @NonNull
  public final MaterialTextView overlayTitle;

  @NonNull
  public final MaterialTextView permissionTitle;

  @NonNull
  public final ImageView userAccessDone;

  @NonNull
  public final MaterialButton userAccessPermit;

  @NonNull
  public final MaterialCardView usesAccessCardView;

  @NonNull
  public final ImageView usesAccessIcon;

  @NonNull
  public final MaterialTextView usesAccessTitle;

  /**
   * The views are passed positionally, so a subclass must supply them in exactly this parameter
   * order; _localFieldCount goes straight to ViewDataBinding.
   */
  public LollipopPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView overlayCardView, ImageView overlayDone, ImageView overlayIcon,
      MaterialButton overlayPermit, MaterialTextView overlayTitle,
      MaterialTextView permissionTitle, ImageView userAccessDone, MaterialButton userAccessPermit,
      MaterialCardView usesAccessCardView, ImageView usesAccessIcon,
      MaterialTextView usesAccessTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayCardView = overlayCardView;
    this.overlayDone = overlayDone;
    this.overlayIcon = overlayIcon;
    this.overlayPermit = overlayPermit;
    this.overlayTitle = overlayTitle;
    this.permissionTitle = permissionTitle;
    this.userAccessDone = userAccessDone;
    this.userAccessPermit = userAccessPermit;
    this.usesAccessCardView = usesAccessCardView;
    this.usesAccessIcon = usesAccessIcon;
    this.usesAccessTitle = usesAccessTitle;
  }

  @NonNull
  public static LollipopPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with null root and attachToRoot false, so the returned root has no parent and the
    // caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LollipopPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LollipopPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.lollipop_permission and returns the binding object built
    // for that layout id.
    return ViewDataBinding.<LollipopPermissionBinding>inflateInternal(inflater, R.layout.lollipop_permission, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LollipopPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LollipopPermissionBinding>inflateInternal(inflater, R.layout.lollipop_permission, null, false, component);
  }

  public static LollipopPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LollipopPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from lollipop_permission; the cast assumes that layout id
    // resolves to this binding type.
    return (LollipopPermissionBinding)bind(component, view, R.layout.lollipop_permission);
  }
}

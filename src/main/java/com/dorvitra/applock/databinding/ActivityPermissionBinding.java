/*
 * Typed view holder for the permission screen: buttons for camera, overlay, phone-state and usage
 * access, a grant control, a skip button, and an overlay card. Its inflate and bind methods pass
 * the layout id activity_permission to ViewDataBinding. The subclass fills the seven final fields
 * from the views it maps.
 */
package com.dorvitra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dorvitra.applock.R;

/**
 * Holds the views of activity_permission that have an id.
 */
public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCameraAllow;

  /**
   * A TextView rather than a MaterialButton like its neighbours, so only TextView methods are
   * available on it.
   */
  @NonNull
  public final TextView btnGrant;

  @NonNull
  public final MaterialButton btnOverlayAllow;

  @NonNull
  public final MaterialButton btnPhoneStateAllow;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final MaterialButton btnUsageAccess;

  /**
   * Card around the overlay option; it is the last view parameter of the constructor.
   */
  @NonNull
  public final MaterialCardView layoutOverlay;

  /**
   * Parameters are in alphabetical field order, and a subclass's super call must match them
   * position by position.
   */
  public ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCameraAllow,
      TextView btnGrant,
      MaterialButton btnOverlayAllow,
      MaterialButton btnPhoneStateAllow,
      MaterialButton btnSkip,
      MaterialButton btnUsageAccess,
      MaterialCardView layoutOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCameraAllow = btnCameraAllow;
    this.btnGrant = btnGrant;
    this.btnOverlayAllow = btnOverlayAllow;
    this.btnPhoneStateAllow = btnPhoneStateAllow;
    this.btnSkip = btnSkip;
    this.btnUsageAccess = btnUsageAccess;
    this.layoutOverlay = layoutOverlay;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding the mapper builds for this layout id; the view is
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is left unattached for the caller to
    // add.
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, null, false, component);
  }

  public static ActivityPermissionBinding bind(@NonNull View view) {
    // For a view already inflated from activity_permission; it forwards with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds as long as the mapper returns this type for activity_permission.
    return (ActivityPermissionBinding)bind(component, view, R.layout.activity_permission);
  }
}

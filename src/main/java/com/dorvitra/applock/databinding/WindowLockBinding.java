/*
 * Exposes the 31 views of the window_lock layout as final fields: a keypad of twelve
 * MaterialTextViews, four text views for entered digits, a PatternLockView from the patternlock
 * library, a CameraX PreviewView, and the prompt, banner and container views around them. The
 * static inflate overloads inflate R.layout.window_lock through ViewDataBinding.inflateInternal,
 * using DataBindingUtil's default component when none is given, and bind wraps a view already
 * inflated from that layout. The constructor stores each view once, so the fields never change
 * after construction.
 */
package com.dorvitra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.itsxtt.patternlock.PatternLockView;
import com.dorvitra.applock.R;

public abstract class WindowLockBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsBanner;

  @NonNull
  public final ImageView applicationIcon;

  /**
   * A CameraX PreviewView, which shows camera frames only once a Preview use case is attached to
   * it.
   */
  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final MaterialTextView enterYourPassword;

  /**
   * The four entered-digit views are declared alphabetically, so First, Fourth, Second, Third here
   * is not display order.
   */
  @NonNull
  public final MaterialTextView enteredPasswordFirstDigit;

  @NonNull
  public final MaterialTextView enteredPasswordFourthDigit;

  @NonNull
  public final MaterialTextView enteredPasswordSecondDigit;

  @NonNull
  public final MaterialTextView enteredPasswordThirdDigit;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final LinearLayoutCompat forgetPassword;

  @NonNull
  public final ConstraintLayout forgetPasswordPrompt;

  @NonNull
  public final Button forgetPasswordPromptCancel;

  @NonNull
  public final Button forgetPasswordPromptOk;

  @NonNull
  public final ConstraintLayout forgetPasswordView;

  /**
   * Key names such as keyBakArrow and keySven are used as spelled; with keyOk they make twelve
   * keypad text views.
   */
  @NonNull
  public final MaterialTextView keyBakArrow;

  @NonNull
  public final MaterialTextView keyEight;

  @NonNull
  public final MaterialTextView keyFive;

  @NonNull
  public final MaterialTextView keyFour;

  @NonNull
  public final MaterialTextView keyNine;

  @NonNull
  public final MaterialTextView keyOk;

  @NonNull
  public final MaterialTextView keyOne;

  @NonNull
  public final MaterialTextView keySix;

  @NonNull
  public final MaterialTextView keySven;

  @NonNull
  public final MaterialTextView keyThree;

  @NonNull
  public final MaterialTextView keyTwo;

  @NonNull
  public final MaterialTextView keyZero;

  /**
   * A ConstraintLayout Group changes the visibility of all its referenced views together, so
   * toggling it shows or hides that set at once.
   */
  @NonNull
  public final Group keyboardGroup;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView optionMenu;

  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * PatternLockView from the com.itsxtt.patternlock library, held alongside the keypad views in
   * the same layout.
   */
  @NonNull
  public final PatternLockView patternLock;

  /**
   * The views are passed positionally in alphabetical order of their names; a subclass must match
   * this order exactly, since several parameters share a type and a swap would compile.
   */
  public WindowLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsBanner, ImageView applicationIcon, PreviewView cameraPreviewView,
      MaterialTextView enterYourPassword, MaterialTextView enteredPasswordFirstDigit,
      MaterialTextView enteredPasswordFourthDigit, MaterialTextView enteredPasswordSecondDigit,
      MaterialTextView enteredPasswordThirdDigit, ImageView fingerprintIcon,
      LinearLayoutCompat forgetPassword, ConstraintLayout forgetPasswordPrompt,
      Button forgetPasswordPromptCancel, Button forgetPasswordPromptOk,
      ConstraintLayout forgetPasswordView, MaterialTextView keyBakArrow, MaterialTextView keyEight,
      MaterialTextView keyFive, MaterialTextView keyFour, MaterialTextView keyNine,
      MaterialTextView keyOk, MaterialTextView keyOne, MaterialTextView keySix,
      MaterialTextView keySven, MaterialTextView keyThree, MaterialTextView keyTwo,
      MaterialTextView keyZero, Group keyboardGroup, LinearLayout linearLayout,
      ImageView optionMenu, ConstraintLayout parentLayout, PatternLockView patternLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBanner = adsBanner;
    this.applicationIcon = applicationIcon;
    this.cameraPreviewView = cameraPreviewView;
    this.enterYourPassword = enterYourPassword;
    this.enteredPasswordFirstDigit = enteredPasswordFirstDigit;
    this.enteredPasswordFourthDigit = enteredPasswordFourthDigit;
    this.enteredPasswordSecondDigit = enteredPasswordSecondDigit;
    this.enteredPasswordThirdDigit = enteredPasswordThirdDigit;
    this.fingerprintIcon = fingerprintIcon;
    this.forgetPassword = forgetPassword;
    this.forgetPasswordPrompt = forgetPasswordPrompt;
    this.forgetPasswordPromptCancel = forgetPasswordPromptCancel;
    this.forgetPasswordPromptOk = forgetPasswordPromptOk;
    this.forgetPasswordView = forgetPasswordView;
    this.keyBakArrow = keyBakArrow;
    this.keyEight = keyEight;
    this.keyFive = keyFive;
    this.keyFour = keyFour;
    this.keyNine = keyNine;
    this.keyOk = keyOk;
    this.keyOne = keyOne;
    this.keySix = keySix;
    this.keySven = keySven;
    this.keyThree = keyThree;
    this.keyTwo = keyTwo;
    this.keyZero = keyZero;
    this.keyboardGroup = keyboardGroup;
    this.linearLayout = linearLayout;
    this.optionMenu = optionMenu;
    this.parentLayout = parentLayout;
    this.patternLock = patternLock;
  }

  @NonNull
  public static WindowLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must place the
    // returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument overload, both calling inflateInternal
    // with R.layout.window_lock.
    return ViewDataBinding.<WindowLockBinding>inflateInternal(inflater, R.layout.window_lock, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WindowLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowLockBinding>inflateInternal(inflater, R.layout.window_lock, null, false, component);
  }

  public static WindowLockBinding bind(@NonNull View view) {
    // Uses the default component, then resolves the binding for the existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout id resolves to this binding type.
    return (WindowLockBinding)bind(component, view, R.layout.window_lock);
  }
}

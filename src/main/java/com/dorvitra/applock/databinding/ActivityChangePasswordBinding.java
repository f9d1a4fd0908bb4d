/*
 * Typed view holder for the change-password screen: digit keys, a backspace key and an OK key,
 * four slots that show the entered code, a pattern lock view, and a Group over the keypad. The
 * static inflate and bind methods pass the layout id activity_change_password to ViewDataBinding.
 * ViewDataBinding then obtains a concrete subclass from the app's binder mapper, and that subclass
 * passes the views it finds into this constructor. Each field is set once in the constructor and
 * is never reassigned.
 */
package com.dorvitra.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.textview.MaterialTextView;
import com.itsxtt.patternlock.PatternLockView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvitra.applock.R;

/**
 * Holds the views of activity_change_password that have an id; the root is parentLayout.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  /**
   * Label above the digit slots; it is typed as a plain TextView, unlike the other text views
   * here.
   */
  @NonNull
  public final TextView enterYourPassword;

  @NonNull
  public final MaterialTextView enteredPasswordFirstDigit;

  @NonNull
  public final MaterialTextView enteredPasswordFourthDigit;

  @NonNull
  public final MaterialTextView enteredPasswordSecondDigit;

  @NonNull
  public final MaterialTextView enteredPasswordThirdDigit;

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
   * Constraint-layout Group, so setting its visibility changes every view it references in the
   * layout at once.
   */
  @NonNull
  public final Group keyboardGroup;

  /**
   * Root view of the layout; the subclass takes it from slot 0 of the mapped views rather than
   * finding it by id.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final PatternLockView patternLock;

  /**
   * Parameters come in alphabetical field order, not layout order, and a subclass must pass views
   * in exactly this order. Parameters of the same type would accept a swapped view without any
   * error.
   */
  public ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView enterYourPassword,
      MaterialTextView enteredPasswordFirstDigit,
      MaterialTextView enteredPasswordFourthDigit,
      MaterialTextView enteredPasswordSecondDigit,
      MaterialTextView enteredPasswordThirdDigit,
      MaterialTextView keyBakArrow,
      MaterialTextView keyEight,
      MaterialTextView keyFive,
      MaterialTextView keyFour,
      MaterialTextView keyNine,
      MaterialTextView keyOk,
      MaterialTextView keyOne,
      MaterialTextView keySix,
      MaterialTextView keySven,
      MaterialTextView keyThree,
      MaterialTextView keyTwo,
      MaterialTextView keyZero,
      Group keyboardGroup,
      ConstraintLayout parentLayout,
      PatternLockView patternLock) {
    // _localFieldCount is the number of observable slots the binding watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.enterYourPassword = enterYourPassword;
    this.enteredPasswordFirstDigit = enteredPasswordFirstDigit;
    this.enteredPasswordFourthDigit = enteredPasswordFourthDigit;
    this.enteredPasswordSecondDigit = enteredPasswordSecondDigit;
    this.enteredPasswordThirdDigit = enteredPasswordThirdDigit;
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
    this.parentLayout = parentLayout;
    this.patternLock = patternLock;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the process-wide default component from DataBindingUtil, which may be null, and
    // forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the mapper builds for this
    // layout id; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes are not turned into layout
    // params and the caller must attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this type for activity_change_password.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}

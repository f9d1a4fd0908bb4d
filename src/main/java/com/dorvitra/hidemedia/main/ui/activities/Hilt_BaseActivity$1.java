/*
 * Hilt_BaseActivity's constructor registers this context-available listener. It casts that
 * activity's component to BaseActivity_GeneratedInjector and injects the activity, using the
 * injected flag to skip repeat calls.
 */
package com.dorvitra.hidemedia.main.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_BaseActivity$1 implements OnContextAvailableListener {
  public final Hilt_BaseActivity activity;

  public Hilt_BaseActivity$1(Hilt_BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Inject the activity only once, as soon as its context is available.
    if (!activity.injected) {
      activity.injected = true;
      ((BaseActivity_GeneratedInjector) activity.generatedComponent()).injectBaseActivity((BaseActivity) activity);
    }
  }
}

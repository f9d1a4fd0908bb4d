/*
 * Base activity that hooks Hilt injection into the AppCompat lifecycle. The constructor registers
 * a listener, and once a context exists that listener reaches the component through
 * generatedComponent() to inject the activity. Both component accessors lazily create a single
 * ActivityComponentManager per activity using double-checked locking. The default ViewModel
 * factory is wrapped so that Hilt can supply ViewModels.
 */
package com.dorvitra.hidemedia.main.ui.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_BaseActivity extends AppCompatActivity implements
    GeneratedComponentManagerHolder {
  /**
   * The field is volatile so that the unlocked null check sees a fully built manager published by
   * another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * The listener sets this flag before injecting, so injection happens at most once.
   */
  public boolean injected = false;

  public Hilt_BaseActivity() {
    addOnContextAvailableListener(new Hilt_BaseActivity$1(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}

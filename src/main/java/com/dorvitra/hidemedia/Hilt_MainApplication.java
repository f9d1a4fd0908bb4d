/*
 * Connects the application to the dependency graph. The component manager creates the root
 * component through the supplier below, with the application as context. onCreate fetches that
 * component and calls the application injector before the parent class's onCreate runs.
 */
package com.dorvitra.hidemedia;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.internal.Preconditions;

import engine.app.EngineAppApplication;

public abstract class Hilt_MainApplication extends EngineAppApplication implements GeneratedComponentManagerHolder {
  /**
   * The manager calls this supplier to create the root component when the component is first
   * requested.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        DaggerMainApplication_HiltComponents_SingletonC.Builder builder = new DaggerMainApplication_HiltComponents_SingletonC.Builder();
        builder.applicationContextModule = new ApplicationContextModule(Hilt_MainApplication.this);
        // Always passes, since the field was set one line earlier.
        Preconditions.checkBuilderRequirement(builder.applicationContextModule, ApplicationContextModule.class);
        return new DaggerMainApplication_HiltComponents_SingletonC(builder.applicationContextModule);
      }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    ((MainApplication_GeneratedInjector) componentManager.generatedComponent()).injectMainApplication((MainApplication) this);
    // Injection comes first so any injected state would be in place before
    // EngineAppApplication.onCreate runs.
    super.onCreate();
  }
}

/*
 * Base class that connects FileHiderVideoPreviewFragment to Hilt: each attach wraps the host
 * context and then injects the fragment once through its FragmentComponent entry point. One lazily
 * created component manager, guarded by double-checked locking, backs both componentManager and
 * generatedComponent. getContext and every layout inflater return Hilt's wrapped context, and
 * Hilt's fragment factory wraps the default ViewModel factory.
 */
package com.dorvitra.hidemedia.video.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dorvitra.hidemedia.main.ui.fragments.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

@SuppressWarnings("unchecked")
@SuppressLint({ "ValidFragment", "ResourceType" })
public abstract class Hilt_FileHiderVideoPreviewFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  // Created from the first attached context and never replaced; onAttach(Activity) rejects a later
  // attach to another activity.
  public ContextWrapper contextWrapper;

  // volatile so that a manager assigned inside the lock is fully visible to unlocked readers.
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public Hilt_FileHiderVideoPreviewFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check avoids locking once the manager exists; the second keeps two racing threads
    // from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null before attach and again after detach, so a detached fragment is not handed a stale
    // wrapper.
    if (super.getContext() == null) {
      return null;
    }
    // The wrapper is made on demand, as this may be called before onAttach creates it.
    createContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void createContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

    }
  }

  public boolean injected = false;
  public void inject() {
    // Both onAttach overloads reach here, and the flag limits injection to the first call.
    if (!injected) {
      injected = true;
      FileHiderVideoPreviewFragment_GeneratedInjector injector = ((FileHiderVideoPreviewFragment_GeneratedInjector) generatedComponent());
      // Throws ClassCastException unless this object is a FileHiderVideoPreviewFragment.
      FileHiderVideoPreviewFragment fileHiderVideoPreviewFragment = (FileHiderVideoPreviewFragment) this;
      injector.injectFileHiderVideoPreviewFragment(fileHiderVideoPreviewFragment);
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Calling super first makes super.getContext() available for building the wrapper.
    super.onAttach(context);
    createContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is rebuilt over Hilt's wrapped context so that inflated views see it.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Raises IllegalStateException if the stored wrapper's activity differs from the new one,
    // which happens when the same instance is attached again elsewhere.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    createContextWrapper();
    inject();
  }
}

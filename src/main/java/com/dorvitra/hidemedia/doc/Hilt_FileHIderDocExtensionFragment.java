/*
 * Base for FileHIderDocExtensionFragment that connects it to Hilt. It lazily creates one
 * FragmentComponentManager, wraps the host context so the fragment and the views it inflates see
 * the component, and injects the fragment's fields on attach. componentManager and
 * generatedComponent share one double-checked lazy creation, while getContext, initContextWrapper
 * and both onAttach overloads share componentContext. injectInternal runs inject at most once per
 * instance, whichever onAttach overload reaches it first.
 */
package com.dorvitra.hidemedia.doc;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.dorvitra.hidemedia.main.ui.fragments.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FileHIderDocExtensionFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * volatile so the unsynchronized null check in the double-checked locking below sees a fully
   * constructed manager published by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards injectInternal; both onAttach overloads call it, and this flag keeps inject to a single
   * run.
   */
  public boolean injected = false;

  public Hilt_FileHIderDocExtensionFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final FragmentComponentManager componentManager() {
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
    // Creates the wrapper on demand, so getContext returns it even if called before onAttach has
    // run initContextWrapper, as long as a base context exists.
    initContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Gives Hilt's fragment factory the superclass's default factory as the one to fall back on.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    // Created once and never cleared, so the wrapper stays tied to the first base context seen.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void injectInternal() {
    if (!injected) {
      injected = true;
      ((FileHIderDocExtensionFragment_GeneratedInjector) generatedComponent()).inject((FileHIderDocExtensionFragment)this);
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectInternal();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context with the fragment component so views inflated through this
    // inflater can reach it.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a wrapper already exists for a different activity, which happens when the same
    // fragment instance is attached to a second activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    initContextWrapper();
    injectInternal();
  }
}

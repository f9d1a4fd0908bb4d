/*
 * Base class that connects a BaseFragment to Hilt. On attach it wraps the host context in a
 * component context, lazily builds one FragmentComponentManager, and injects the
 * FileHiderAudioFragment subclass once through its entry-point interface. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so callers and inflated views see a context tied
 * to this fragment, and the default ViewModel factory is wrapped so Hilt can supply view models.
 * Injection needs the fragment to be attached, because the component is built from it.
 */
package com.dorvitra.hidemedia.audio.fragment;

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

public abstract class Hilt_FileHiderAudioFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in both accessors publishes a fully built manager;
     * componentLock serialises the creation itself.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_FileHiderAudioFragment(int i) {
        super(i);
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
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

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        // Uses the same lazy creation as componentManager(): whichever runs first builds the
        // manager, and the other reuses it.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null before attach and again after detach, so a detached fragment is not handed a stale
        // wrapper.
        if (super.getContext() == null) {
            return null;
        }
        // Callers get the component-aware wrapper instead of the raw host context.
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's factory rather than replacing it, so Hilt can supply view models
        // while other cases go to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectInternal() {
        // Both onAttach overloads call this method, and androidx's onAttach(Context) itself calls
        // onAttach(Activity), so this flag keeps injection to one run. The flag is set before
        // injecting, so a failed injection is not retried on a later attach.
        if (!this.injected) {
            this.injected = true;
            ((FileHiderAudioFragment_GeneratedInjector) generatedComponent()).inject((FileHiderAudioFragment) this);
        }
    }

    @CallSuper
    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectInternal();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // On the first attach componentContext is null and the check passes. Later, the wrapper's
        // activity must be the one now attaching, or checkState throws IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectInternal();
    }
}

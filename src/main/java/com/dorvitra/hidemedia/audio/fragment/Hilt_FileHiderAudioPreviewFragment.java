/*
 * Connects a BaseFragment to Hilt so that a FileHiderAudioPreviewFragment subclass gets its fields
 * injected when it attaches. One FragmentComponentManager is created lazily under componentLock,
 * and its component is cast to FileHiderAudioPreviewFragment_GeneratedInjector to call
 * injectFragment. The host context is wrapped into componentContext, which getContext returns;
 * onGetLayoutInflater and the default ViewModel factory are wrapped likewise. Injection depends on
 * the fragment being attached, because the component is built from it.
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

public abstract class Hilt_FileHiderAudioPreviewFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    /**
     * Read outside the lock in both creation methods; being volatile makes the second null check
     * sound, so no thread sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_FileHiderAudioPreviewFragment(int i) {
        super(i);
    }

    private void initComponentContext() {
        if (this.componentContext == null) {
            // Built only while componentContext is null, so later calls keep the first wrapper.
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
        // Returns the wrapper, creating it on first demand if onAttach has not done so yet.
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectInternal() {
        // Guards against a second injection, since both attach overloads reach this method during
        // one attach. The flag is set before the call, so a throwing injection is not attempted
        // again.
        if (!this.injected) {
            this.injected = true;
            ((FileHiderAudioPreviewFragment_GeneratedInjector) generatedComponent()).injectFragment((FileHiderAudioPreviewFragment) this);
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
        // Views inflated for this fragment get a context wrapper tied to it instead of the bare
        // inflater's context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // Passes when no wrapper exists yet. Otherwise the wrapper's activity must be the one now
        // attaching, or checkState throws IllegalStateException with the retained-fragment
        // message.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectInternal();
    }
}

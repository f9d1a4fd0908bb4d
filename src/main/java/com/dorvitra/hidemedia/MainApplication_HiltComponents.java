/*
 * Declares the dependency-injection component tree for the app, with one nested class per Hilt
 * lifetime, each pairing a scope annotation with the component interface and the entry points it
 * exposes. The root SingletonC exposes builders for ActivityRetainedC and ServiceC.
 * ActivityRetainedC exposes the ActivityC builder, and ActivityC exposes the builders for
 * FragmentC and ViewC. FragmentC exposes the ViewWithFragmentC builder. Hilt's component managers
 * get each child by casting a parent component to one of these entry-point interfaces, so an
 * interface dropped from a class breaks every lookup that goes through it.
 */
package com.dorvitra.hidemedia;

import com.dorvitra.hidemedia.apk.fragment.FileHiderApkFragment_GeneratedInjector;
import com.dorvitra.hidemedia.audio.fragment.FileHiderAudioFragment_GeneratedInjector;
import com.dorvitra.hidemedia.audio.fragment.FileHiderAudioPreviewFragment_GeneratedInjector;
import com.dorvitra.hidemedia.doc.FileHIderDocExtensionFragment_GeneratedInjector;
import com.dorvitra.hidemedia.image.fragment.FileHiderImageFragment_GeneratedInjector;
import com.dorvitra.hidemedia.image.fragment.FileHiderImagePreviewFragment_GeneratedInjector;
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity_GeneratedInjector;
import com.dorvitra.hidemedia.video.fragment.FileHiderVideoFragment_GeneratedInjector;
import com.dorvitra.hidemedia.video.fragment.FileHiderVideoPreviewFragment_GeneratedInjector;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

public final class MainApplication_HiltComponents {
  /**
   * View-scoped component for views inflated inside a fragment; it is built through the
   * ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements, and it exposes no
   * injectors of its own.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One fragment-scoped component type serves all eight fragment injectors, and a fragment's base
   * class casts generatedComponent() to its own injector interface. A fragment whose injector is
   * not listed here would fail that cast with a ClassCastException.
   */
  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements FileHiderApkFragment_GeneratedInjector,
      FileHiderAudioFragment_GeneratedInjector,
      FileHiderAudioPreviewFragment_GeneratedInjector,
      FileHIderDocExtensionFragment_GeneratedInjector,
      FileHiderImageFragment_GeneratedInjector, FileHiderImagePreviewFragment_GeneratedInjector,
      FileHiderVideoFragment_GeneratedInjector,
      FileHiderVideoPreviewFragment_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-scoped component for views attached directly to an activity, reached through ActivityC's
   * ViewComponentBuilderEntryPoint.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Implements ViewModelFactoriesEntryPoint so HiltViewModelFactory can read the view-model
   * factories from it; ViewModelScoped bindings live as long as one ViewModel.
   */
  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-scoped component that injects BaseActivity and supplies the default view-model
   * factory. It also exposes the builders the fragment and view managers use to create FragmentC
   * and ViewC.
   */
  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Sits between the singleton and activity components and exposes the retained lifecycle. In
   * Hilt, objects scoped here outlive a single activity instance across configuration changes.
   */
  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-scoped component, reached through the builder entry point that SingletonC implements.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component
  @Singleton
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
  }
}

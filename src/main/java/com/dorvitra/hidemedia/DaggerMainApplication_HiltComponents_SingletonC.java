/*
 * Builds the application's dependency graph with Hilt and Dagger. A root component holds the
 * application context module and two providers, for FileHiderHelper and AudioManager, each created
 * on first use and then reused. The root hands out builders for child components in a chain:
 * activity-retained, then activity, then fragment, view and view-model. Most children keep
 * references to their ancestors so they can reach the shared providers. View models are created
 * through ActivityCImpl.getHiltInternalFactoryFactory, which pairs a set of class-name keys with a
 * ViewModelCBuilder; each ViewModelCImpl maps the same names to providers that build a new view
 * model on every get().
 */
package com.dorvitra.hidemedia;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.quantum.cleanboost.main.preferences.AppPreference;

import com.galrifen.hidemedia.doc.viewmodel.FileHiderDocViewModel;
import com.galrifen.hidemedia.video.viewmodel.FileHiderVideoPreviewViewModel;
import com.dorvitra.hidemedia.apk.fragment.FileHiderApkFragment;
import com.dorvitra.hidemedia.apk.viewmodel.FileHiderApkViewModel;
import com.dorvitra.hidemedia.audio.fragment.FileHiderAudioFragment;
import com.dorvitra.hidemedia.audio.fragment.FileHiderAudioPreviewFragment;
import com.dorvitra.hidemedia.audio.util.AudioManager;
import com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioPreviewViewModel;
import com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioViewModel;
import com.dorvitra.hidemedia.doc.FileHIderDocExtensionFragment;
import com.dorvitra.hidemedia.image.fragment.FileHiderImageFragment;
import com.dorvitra.hidemedia.image.fragment.FileHiderImagePreviewFragment;
import com.dorvitra.hidemedia.image.viewmodel.FileHiderImagePreviewViewModel;
import com.dorvitra.hidemedia.image.viewmodel.FileHiderImageViewModel;
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;
import com.dorvitra.hidemedia.main.util.ConfirmationPromptClass;
import com.dorvitra.hidemedia.main.util.FileHiderHelper;
import com.dorvitra.hidemedia.main.viewmodel.DashboardViewModel;
import com.dorvitra.hidemedia.main.viewmodel.GalleryPickerViewModel;
import com.dorvitra.hidemedia.video.fragment.FileHiderVideoFragment;
import com.dorvitra.hidemedia.video.fragment.FileHiderVideoPreviewFragment;
import com.dorvitra.hidemedia.video.viewmodel.FileHiderVideoViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root component for the whole application; Hilt_MainApplication creates it once, and every nested
 * component keeps a reference back to it.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerMainApplication_HiltComponents_SingletonC extends MainApplication_HiltComponents.SingletonC {
  // Every provideContext call in the graph reads this module, so it is the only source of the
  // application Context.
  public final ApplicationContextModule applicationContextModule;

  // A self-reference, passed to nested builders and providers as their singletonCImpl argument.
  public final DaggerMainApplication_HiltComponents_SingletonC singletonCImpl = this;

  // Wrapped in DoubleCheck by the constructor, so the first get() builds the AudioManager and
  // later calls return that same object.
  public Provider<AudioManager> audioManagerProvider;

  // Cached the same way as audioManagerProvider; every view model built by this graph receives
  // this one FileHiderHelper.
  public Provider<FileHiderHelper> fileHiderHelperProvider;

  public DaggerMainApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // Nothing is constructed here, only wrapped. The ids 0 and 1 must match the case labels in the
    // root SwitchingProvider.get, or get() throws AssertionError.
    this.fileHiderHelperProvider = DoubleCheck.provider(new SwitchingProvider<FileHiderHelper>(singletonCImpl, 0));
    this.audioManagerProvider = DoubleCheck.provider(new SwitchingProvider<AudioManager>(singletonCImpl, 1));
  }

  // The body is empty, so MainApplication receives no fields from the graph, although
  // Hilt_MainApplication.onCreate still calls this.
  @Override
  public void injectMainApplication(MainApplication mainApplication) {
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder, and each build() on it creates a separate
    // ActivityRetainedCImpl that shares this root.
    return new ActivityRetainedCBuilder(singletonCImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // The ServiceCImpl this leads to has no members, so a service gets nothing from the graph.
    return new ServiceCBuilder(singletonCImpl);
  }

  // Needs no inputs; build() can be called at once.
  public static final class ActivityRetainedCBuilder implements MainApplication_HiltComponents.ActivityRetainedC.Builder {
    public final DaggerMainApplication_HiltComponents_SingletonC singletonCImpl;

    public ActivityRetainedCBuilder(DaggerMainApplication_HiltComponents_SingletonC singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // activity() must be called before build(); otherwise checkBuilderRequirement throws.
  public static final class ActivityCBuilder implements MainApplication_HiltComponents.ActivityC.Builder {
    public final DaggerMainApplication_HiltComponents_SingletonC singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(DaggerMainApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // A null activity fails immediately here, not later inside build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The activity is passed in, but ActivityCImpl does not store it, so the component carries
      // no activity reference.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Carries all three ancestors so the fragment component can delegate view-model factory work to
  // activityCImpl.
  public static final class FragmentCBuilder implements MainApplication_HiltComponents.FragmentC.Builder {
    public final DaggerMainApplication_HiltComponents_SingletonC singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(DaggerMainApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // fragment() must come first, or this throws; the fragment itself is not kept by
      // FragmentCImpl.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // The view must be set for build() to pass its check, but it is not handed to the empty
  // component.
  public static final class ViewWithFragmentCBuilder implements MainApplication_HiltComponents.ViewWithFragmentC.Builder {
    public View view;

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl();
    }
  }

  // Works like ViewWithFragmentCBuilder: the view is required and checked, then dropped.
  public static final class ViewCBuilder implements MainApplication_HiltComponents.ViewC.Builder {
    public View view;

    @Override
    public ViewComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl();
    }
  }

  // Only savedStateHandle is required by build(); viewModelLifecycle may be left unset, and
  // neither value is passed on past this builder.
  public static final class ViewModelCBuilder implements MainApplication_HiltComponents.ViewModelC.Builder {
    public final DaggerMainApplication_HiltComponents_SingletonC singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelCBuilder(DaggerMainApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Stored by viewModelLifecycle() but not read by build().
     */
    public ViewModelLifecycle viewModelLifecycle;

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // If savedStateHandle() was never called, this throws before any view-model component
      // exists.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  // service() must be called before build(), although the resulting ServiceCImpl ignores it.
  public static final class ServiceCBuilder implements MainApplication_HiltComponents.ServiceC.Builder {
    public final DaggerMainApplication_HiltComponents_SingletonC singletonCImpl;

    public Service service;

    public ServiceCBuilder(DaggerMainApplication_HiltComponents_SingletonC singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl();
    }
  }

  public static final class ViewWithFragmentCImpl extends MainApplication_HiltComponents.ViewWithFragmentC {
  }

  // One per fragment; the fragment argument is not stored, and no inject method sets any field.
  public static final class FragmentCImpl extends MainApplication_HiltComponents.FragmentC {
    public final DaggerMainApplication_HiltComponents_SingletonC singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(DaggerMainApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Fragments reuse the activity's factory, so they see the same ten view-model keys and a
     * builder tied to the same retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Every inject method in this class has an empty body; these fragments get their view models
     * through the factory instead of through injection.
     */
    @Override
    public void injectFileHiderVideoPreviewFragment(
        FileHiderVideoPreviewFragment fileHiderVideoPreviewFragment) {
    }

    @Override
    public void injectFileHiderVideoFragment(FileHiderVideoFragment fileHiderVideoFragment) {
    }

    @Override
    public void injectApkFragment(FileHiderApkFragment apkFragment) {
    }

    @Override
    public void injectFileHiderImageFragment(FileHiderImageFragment fileHiderImageFragment) {
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder();
    }

    @Override
    public void injectFileHiderImagePreviewFragment(
        FileHiderImagePreviewFragment fileHiderImagePreviewFragment) {
    }

    @Override
    public void injectFragment(
        FileHiderAudioPreviewFragment fileHiderAudioPreviewFragment) {
    }

    @Override
    public void inject(FileHiderAudioFragment fileHiderAudioFragment) {
    }

    @Override
    public void inject(
        FileHIderDocExtensionFragment fileHIderDocExtensionFragment) {
    }
  }

  public static final class ViewCImpl extends MainApplication_HiltComponents.ViewC {
  }

  public static final class ActivityCImpl extends MainApplication_HiltComponents.ActivityC {
    public final DaggerMainApplication_HiltComponents_SingletonC singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(DaggerMainApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Called for each factory request; each call builds a new key set and a new ViewModelCBuilder,
     * and only the Application lookup is shared state.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Contexts.getApplication resolves the Application from the context held by the root's
      // module.
      Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      // A null Application fails here with a NullPointerException carrying this message.
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      // The capacity of 10 matches the ten keys. Each name must equal, character for character, a
      // key in getHiltViewModelMap, including the two under com.galrifen.
      Set<String> viewModelKeys = getViewModelKeys();
      // Pairs the key set with a builder; each view model later built from it gets its own
      // ViewModelCImpl from that builder.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Returns a new set on each call. Adding or renaming a view model means editing this list,
      // the map in getHiltViewModelMap and the SwitchingProvider cases together.
      return SetBuilder.<String>newSetBuilder(10).add("com.dorvitra.hidemedia.main.viewmodel.DashboardViewModel").add("com.dorvitra.hidemedia.apk.viewmodel.FileHiderApkViewModel").add("com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioPreviewViewModel").add("com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioViewModel").add("com.galrifen.hidemedia.doc.viewmodel.FileHiderDocViewModel").add("com.dorvitra.hidemedia.image.viewmodel.FileHiderImagePreviewViewModel").add("com.dorvitra.hidemedia.image.viewmodel.FileHiderImageViewModel").add("com.galrifen.hidemedia.video.viewmodel.FileHiderVideoPreviewViewModel").add("com.dorvitra.hidemedia.video.viewmodel.FileHiderVideoViewModel").add("com.dorvitra.hidemedia.main.viewmodel.GalleryPickerViewModel").build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Gives callers a fresh builder that shares this activity's root and retained component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment builder receives this activity component, which FragmentCImpl later uses for
      // view-model factories.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Empty, so BaseActivity subclasses receive no fields from the graph.
     */
    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
    }
  }

  // One is created per ViewModelCBuilder.build(). Its providers are not wrapped in DoubleCheck, so
  // each get() constructs a new view model.
  public static final class ViewModelCImpl extends MainApplication_HiltComponents.ViewModelC {
    public final DaggerMainApplication_HiltComponents_SingletonC singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field below holds a SwitchingProvider whose id selects one constructor case.
     */
    public Provider<DashboardViewModel> dashboardViewModelProvider;

    public Provider<FileHiderApkViewModel> fileHiderApkViewModelProvider;

    public Provider<FileHiderAudioPreviewViewModel> fileHiderAudioPreviewViewModelProvider;

    public Provider<FileHiderAudioViewModel> fileHiderAudioViewModelProvider;

    public Provider<FileHiderDocViewModel> fileHiderDocViewModelProvider;

    public Provider<FileHiderImagePreviewViewModel> fileHiderImagePreviewViewModelProvider;

    public Provider<FileHiderImageViewModel> fileHiderImageViewModelProvider;

    public Provider<FileHiderVideoPreviewViewModel> fileHiderVideoPreviewViewModelProvider;

    public Provider<FileHiderVideoViewModel> fileHiderVideoViewModelProvider;

    public Provider<GalleryPickerViewModel> galleryPickerViewModelProvider;

    public ViewModelCImpl(DaggerMainApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Ids 0 to 9 follow the order of the map entries; for example, id 4 goes to
      // FileHiderDocViewModel under com.galrifen, matching case 4 in get().
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.fileHiderApkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.fileHiderAudioPreviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.fileHiderAudioViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.fileHiderDocViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.fileHiderImagePreviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.fileHiderImageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.fileHiderVideoPreviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.fileHiderVideoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.galleryPickerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The raw Provider casts widen each typed provider to Provider<ViewModel>, which Java
      // generics would otherwise reject. A lookup of
      // "com.dorvitra.hidemedia.main.viewmodel.DashboardViewModel" returns
      // dashboardViewModelProvider, whose get() runs case 0.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(10).put("com.dorvitra.hidemedia.main.viewmodel.DashboardViewModel", ((Provider) dashboardViewModelProvider)).put("com.dorvitra.hidemedia.apk.viewmodel.FileHiderApkViewModel", ((Provider) fileHiderApkViewModelProvider)).put("com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioPreviewViewModel", ((Provider) fileHiderAudioPreviewViewModelProvider)).put("com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioViewModel", ((Provider) fileHiderAudioViewModelProvider)).put("com.galrifen.hidemedia.doc.viewmodel.FileHiderDocViewModel", ((Provider) fileHiderDocViewModelProvider)).put("com.dorvitra.hidemedia.image.viewmodel.FileHiderImagePreviewViewModel", ((Provider) fileHiderImagePreviewViewModelProvider)).put("com.dorvitra.hidemedia.image.viewmodel.FileHiderImageViewModel", ((Provider) fileHiderImageViewModelProvider)).put("com.galrifen.hidemedia.video.viewmodel.FileHiderVideoPreviewViewModel", ((Provider) fileHiderVideoPreviewViewModelProvider)).put("com.dorvitra.hidemedia.video.viewmodel.FileHiderVideoViewModel", ((Provider) fileHiderVideoViewModelProvider)).put("com.dorvitra.hidemedia.main.viewmodel.GalleryPickerViewModel", ((Provider) galleryPickerViewModelProvider)).build();
    }

    /**
     * Builds a new ConfirmationPromptClass with its own AppPreference on every call, so no two
     * view models share a prompt object.
     */
    public final ConfirmationPromptClass createConfirmationPrompt() {
      return new ConfirmationPromptClass(new AppPreference(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
    }

    /**
     * Only viewModelCImpl and id are kept; the root is reached through
     * viewModelCImpl.singletonCImpl, and the other constructor arguments are not stored.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(DaggerMainApplication_HiltComponents_SingletonC singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id is fixed at construction, so each provider always builds the same view-model
        // class.
        switch (id) {
          case 0: // com.dorvitra.hidemedia.main.viewmodel.DashboardViewModel 
          // Dashboard and GalleryPicker are the only two that also receive the application
          // Context; all ten share the singleton FileHiderHelper.
          return (T) new DashboardViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelCImpl.singletonCImpl.applicationContextModule), viewModelCImpl.singletonCImpl.fileHiderHelperProvider.get(), viewModelCImpl.createConfirmationPrompt());

          case 1: // com.dorvitra.hidemedia.apk.viewmodel.FileHiderApkViewModel 
          // Cases 1 to 8 each construct a fresh BaseActivity with new for their view model.
          return (T) new FileHiderApkViewModel(viewModelCImpl.singletonCImpl.fileHiderHelperProvider.get(), viewModelCImpl.createConfirmationPrompt(), new BaseActivity());

          case 2: // com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioPreviewViewModel 
          // Only this view model takes the cached AudioManager, so every audio-preview view model
          // gets the same AudioManager instance.
          return (T) new FileHiderAudioPreviewViewModel(viewModelCImpl.singletonCImpl.fileHiderHelperProvider.get(), viewModelCImpl.createConfirmationPrompt(), viewModelCImpl.singletonCImpl.audioManagerProvider.get(), new BaseActivity());

          case 3: // com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioViewModel 
          return (T) new FileHiderAudioViewModel(viewModelCImpl.singletonCImpl.fileHiderHelperProvider.get(), viewModelCImpl.createConfirmationPrompt(), new BaseActivity());

          case 4: // com.galrifen.hidemedia.doc.viewmodel.FileHiderDocViewModel 
          return (T) new FileHiderDocViewModel(viewModelCImpl.singletonCImpl.fileHiderHelperProvider.get(), viewModelCImpl.createConfirmationPrompt(), new BaseActivity());

          case 5: // com.dorvitra.hidemedia.image.viewmodel.FileHiderImagePreviewViewModel 
          return (T) new FileHiderImagePreviewViewModel(viewModelCImpl.singletonCImpl.fileHiderHelperProvider.get(), viewModelCImpl.createConfirmationPrompt(), new BaseActivity());

          case 6: // com.dorvitra.hidemedia.image.viewmodel.FileHiderImageViewModel 
          return (T) new FileHiderImageViewModel(viewModelCImpl.singletonCImpl.fileHiderHelperProvider.get(), viewModelCImpl.createConfirmationPrompt(), new BaseActivity());

          case 7: // com.galrifen.hidemedia.video.viewmodel.FileHiderVideoPreviewViewModel 
          return (T) new FileHiderVideoPreviewViewModel(viewModelCImpl.singletonCImpl.fileHiderHelperProvider.get(), viewModelCImpl.createConfirmationPrompt(), new BaseActivity());

          case 8: // com.dorvitra.hidemedia.video.viewmodel.FileHiderVideoViewModel 
          return (T) new FileHiderVideoViewModel(viewModelCImpl.singletonCImpl.fileHiderHelperProvider.get(), viewModelCImpl.createConfirmationPrompt(), new BaseActivity());

          case 9: // com.dorvitra.hidemedia.main.viewmodel.GalleryPickerViewModel 
          return (T) new GalleryPickerViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelCImpl.singletonCImpl.applicationContextModule), viewModelCImpl.singletonCImpl.fileHiderHelperProvider.get(), viewModelCImpl.createConfirmationPrompt());

          // Reached only if an id outside 0 to 9 is used; the thrown error carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Holds state that is kept for one retained scope and hands out activity-component builders
  // bound to itself.
  public static final class ActivityRetainedCImpl extends MainApplication_HiltComponents.ActivityRetainedC {
    public final DaggerMainApplication_HiltComponents_SingletonC singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(DaggerMainApplication_HiltComponents_SingletonC singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // DoubleCheck makes getActivityRetainedLifecycle return the same lifecycle object for this
      // component on every call.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the library factory; later calls return the
      // cached one.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Both component arguments are ignored; only the id is kept, because the single case needs no
     * graph state.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final int id;

      public SwitchingProvider(DaggerMainApplication_HiltComponents_SingletonC singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Supplies the retained lifecycle object from Hilt's own module factory.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class ServiceCImpl extends MainApplication_HiltComponents.ServiceC {
  }

  // Root-level provider: id 0 builds FileHiderHelper and id 1 builds AudioManager. It is used only
  // behind DoubleCheck in the root constructor.
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final DaggerMainApplication_HiltComponents_SingletonC singletonCImpl;

    public final int id;

    public SwitchingProvider(DaggerMainApplication_HiltComponents_SingletonC singletonCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // com.dorvitra.hidemedia.main.util.FileHiderHelper 
        // FileHiderHelper gets the application Context and a new AppPreference of its own; because
        // it is cached, this runs at most once per root.
        return (T) new FileHiderHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new AppPreference(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

        case 1: // com.dorvitra.hidemedia.audio.util.AudioManager 
        // Takes no dependencies.
        return (T) new AudioManager();

        default: throw new AssertionError(id);
      }
    }
  }

  // Only a holder for the module, with no build method; Hilt_MainApplication fills the field and
  // passes it to the root constructor.
  public static final class Builder {
    public ApplicationContextModule applicationContextModule;

    public Builder() {
    }
  }
}

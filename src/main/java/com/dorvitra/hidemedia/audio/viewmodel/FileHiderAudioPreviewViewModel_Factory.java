/*
 * Builds FileHiderAudioPreviewViewModel instances for Dagger from four providers stored at
 * construction. get takes one value from each provider in constructor order (helper, prompt, audio
 * manager, activity) and passes them to the static newInstance, which calls the view model
 * constructor directly. create is the static way to wrap a set of providers in a factory. Nothing
 * is cached here, so every get call produces a new view model.
 */
package com.dorvitra.hidemedia.audio.viewmodel;

import com.dorvitra.hidemedia.audio.util.AudioManager;
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;
import com.dorvitra.hidemedia.main.util.ConfirmationPromptClass;
import com.dorvitra.hidemedia.main.util.FileHiderHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the view model from the providers of its four constructor arguments.
 */
@DaggerGenerated
public final class FileHiderAudioPreviewViewModel_Factory implements Factory<FileHiderAudioPreviewViewModel> {
  /**
   * The provider fields are read only in get; whether a provider hands back a shared or a fresh
   * object depends on whoever supplied it.
   */
  private final Provider<FileHiderHelper> fileHiderHelperProvider;

  private final Provider<ConfirmationPromptClass> confirmationPromptProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<BaseActivity> activityProvider;

  public FileHiderAudioPreviewViewModel_Factory(Provider<FileHiderHelper> fileHiderHelperProvider,
      Provider<ConfirmationPromptClass> confirmationPromptProvider,
      Provider<AudioManager> audioManagerProvider, Provider<BaseActivity> activityProvider) {
    this.fileHiderHelperProvider = fileHiderHelperProvider;
    this.confirmationPromptProvider = confirmationPromptProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public FileHiderAudioPreviewViewModel get() {
    // Each provider is queried at this moment, once per argument, so all four dependencies are
    // resolved on every request rather than when the factory is built.
    return newInstance(fileHiderHelperProvider.get(), confirmationPromptProvider.get(), audioManagerProvider.get(), activityProvider.get());
  }

  public static FileHiderAudioPreviewViewModel_Factory create(
      Provider<FileHiderHelper> fileHiderHelperProvider,
      Provider<ConfirmationPromptClass> confirmationPromptProvider,
      Provider<AudioManager> audioManagerProvider, Provider<BaseActivity> activityProvider) {
    return new FileHiderAudioPreviewViewModel_Factory(fileHiderHelperProvider, confirmationPromptProvider, audioManagerProvider, activityProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the view model without going
   * through any provider.
   */
  public static FileHiderAudioPreviewViewModel newInstance(FileHiderHelper fileHiderHelper,
      ConfirmationPromptClass confirmationPrompt, AudioManager audioManager,
      BaseActivity activity) {
    return new FileHiderAudioPreviewViewModel(fileHiderHelper, confirmationPrompt, audioManager, activity);
  }
}

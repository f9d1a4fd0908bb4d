/*
 * Holds two empty Hilt modules tied to FileHiderAudioPreviewViewModel: KeyModule installed in
 * ViewModelComponent and BindsModule in ActivityRetainedComponent; neither declares any member.
 */
package com.dorvitra.hidemedia.audio.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FileHiderAudioPreviewViewModel.class
)
public final class FileHiderAudioPreviewViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}

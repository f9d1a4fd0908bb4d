/*
 * Groups two Hilt modules tied to FileHiderImagePreviewViewModel: BindsModule installed in
 * ViewModelComponent and KeyModule installed in ActivityRetainedComponent, both with empty bodies
 * that declare no bindings.
 */
package com.dorvitra.hidemedia.image.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FileHiderImagePreviewViewModel.class
)
public final class FileHiderImagePreviewViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

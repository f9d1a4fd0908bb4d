/*
 * Dagger factory whose get returns the preview view model's fully qualified class name as a
 * constant String.
 */
package com.dorvitra.hidemedia.audio.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FileHiderAudioPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return "com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioPreviewViewModel";
  }

  public static final class InstanceHolder {
  }
}

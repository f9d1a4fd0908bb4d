package com.dorvitra.hidemedia.audio.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Holds no provider fields, so get has no dependencies to pass on.
 */
@DaggerGenerated
public final class FileHiderAudioViewModel_Factory implements Factory {
  @Override
  public Object get() {
    // This factory never supplies an instance; it always throws.
    throw null;
  }
}

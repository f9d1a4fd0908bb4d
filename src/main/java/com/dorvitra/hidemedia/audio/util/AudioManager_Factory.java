/*
 * Supplies a new AudioManager on each get call through Dagger's Factory, caching nothing.
 */
package com.dorvitra.hidemedia.audio.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AudioManager_Factory implements Factory {
  @Override
  public Object get() {
    return new AudioManager();
  }

  public static final class InstanceHolder {
  }
}

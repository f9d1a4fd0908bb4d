/*
 * Dagger factory whose get method returns FileHiderImageViewModel's fully qualified class name as
 * a constant String, the same value on every call; InstanceHolder declares no members.
 */
package com.dorvitra.hidemedia.image.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FileHiderImageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return "com.dorvitra.hidemedia.image.viewmodel.FileHiderImageViewModel";
  }

  public static final class InstanceHolder {
  }
}

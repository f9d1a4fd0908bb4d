/*
 * Dagger Factory class paired with FileHiderImageViewModel, implementing the raw Factory interface
 * through its single get method.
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
public final class FileHiderImageViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}

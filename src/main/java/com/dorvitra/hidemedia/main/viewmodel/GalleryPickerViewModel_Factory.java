/*
 * Raw-typed Dagger Factory marked @DaggerGenerated; no caller of its get() ever receives an
 * instance from it.
 */
package com.dorvitra.hidemedia.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryPickerViewModel_Factory implements Factory {
  @Override
  public Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}

/*
 * Raw Dagger Factory whose get() returns GalleryPickerViewModel's fully qualified class name as a
 * String; the nested InstanceHolder holds nothing.
 */
package com.dorvitra.hidemedia.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return "com.dorvitra.hidemedia.main.viewmodel.GalleryPickerViewModel";
  }

  public static final class InstanceHolder {
  }
}

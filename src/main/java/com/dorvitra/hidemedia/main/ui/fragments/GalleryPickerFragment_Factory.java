/*
 * Dagger factory that supplies GalleryPickerFragment by calling its no-argument constructor,
 * giving a new instance on each `get` call.
 */
package com.dorvitra.hidemedia.main.ui.fragments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryPickerFragment_Factory implements Factory<GalleryPickerFragment> {
  @Override
  public GalleryPickerFragment get() {
    return new GalleryPickerFragment();
  }

  public static final class InstanceHolder {
  }
}

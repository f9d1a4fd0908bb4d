/*
 * Declares a Dagger Factory typed to FileHiderApkViewModel, with unchecked and raw-type warnings
 * suppressed.
 */
package com.dorvitra.hidemedia.apk.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileHiderApkViewModel_Factory implements Factory<FileHiderApkViewModel> {
  @Override
  public FileHiderApkViewModel get() {
    throw null;
  }
}

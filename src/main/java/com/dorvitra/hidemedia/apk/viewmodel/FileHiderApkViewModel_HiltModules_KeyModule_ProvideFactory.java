/*
 * Supplies the fully qualified name of FileHiderApkViewModel as a String through Dagger's Factory
 * interface. get returns that same constant on every call.
 */
package com.dorvitra.hidemedia.apk.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileHiderApkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.dorvitra.hidemedia.apk.viewmodel.FileHiderApkViewModel";
  }

  public static final class InstanceHolder {
  }
}

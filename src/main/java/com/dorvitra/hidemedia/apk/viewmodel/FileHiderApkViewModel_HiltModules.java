/*
 * Groups two Dagger modules linked to FileHiderApkViewModel through @OriginatingElement. Both
 * declare no members and name no component in @InstallIn.
 */
package com.dorvitra.hidemedia.apk.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FileHiderApkViewModel.class
)
public final class FileHiderApkViewModel_HiltModules  {
  @dagger.Module
  @InstallIn({})
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn({})
  public static final class KeyModule {
  }
}

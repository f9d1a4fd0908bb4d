/*
 * Entry point that FragmentC implements; the APK fragment's base class casts its component to this
 * type to inject a FileHiderApkFragment.
 */
package com.dorvitra.hidemedia.apk.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FileHiderApkFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FileHiderApkFragment_GeneratedInjector {
  void injectApkFragment(FileHiderApkFragment fileHiderApkFragment);
}

/*
 * Hilt entry point installed in FragmentComponent. Hilt_FileHiderVideoPreviewFragment.inject casts
 * its component to this interface and calls the method once to inject that fragment.
 */
package com.dorvitra.hidemedia.video.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FileHiderVideoPreviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FileHiderVideoPreviewFragment_GeneratedInjector {
  void injectFileHiderVideoPreviewFragment(
      FileHiderVideoPreviewFragment fileHiderVideoPreviewFragment);
}

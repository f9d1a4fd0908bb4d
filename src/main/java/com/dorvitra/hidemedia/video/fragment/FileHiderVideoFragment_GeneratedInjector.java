/*
 * Hilt entry point installed in FragmentComponent. Hilt_FileHiderVideoFragment.inject casts its
 * component to this interface and calls the method once to inject the fragment.
 */
package com.dorvitra.hidemedia.video.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FileHiderVideoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FileHiderVideoFragment_GeneratedInjector {
  void injectFileHiderVideoFragment(FileHiderVideoFragment fileHiderVideoFragment);
}

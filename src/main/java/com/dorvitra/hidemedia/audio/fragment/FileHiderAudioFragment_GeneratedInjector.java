/*
 * Declares a Hilt entry point installed in FragmentComponent. Its inject method takes a
 * FileHiderAudioFragment so the fragment component can fill that fragment's injected members.
 */
package com.dorvitra.hidemedia.audio.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FileHiderAudioFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FileHiderAudioFragment_GeneratedInjector {
  void inject(FileHiderAudioFragment fileHiderAudioFragment);
}

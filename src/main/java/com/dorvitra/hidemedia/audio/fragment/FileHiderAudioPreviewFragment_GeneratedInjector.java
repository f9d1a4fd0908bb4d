/*
 * Declares the Hilt entry point through which a FileHiderAudioPreviewFragment receives its
 * dependencies; its one method is the call the fragment's injection step makes.
 */
package com.dorvitra.hidemedia.audio.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({})
@OriginatingElement(topLevelClass = FileHiderAudioPreviewFragment.class)
@GeneratedEntryPoint
public interface FileHiderAudioPreviewFragment_GeneratedInjector {
    void injectFragment(FileHiderAudioPreviewFragment fileHiderAudioPreviewFragment);
}

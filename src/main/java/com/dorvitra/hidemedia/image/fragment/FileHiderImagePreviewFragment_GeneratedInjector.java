package com.dorvitra.hidemedia.image.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in the fragment component.
 * Hilt_FileHiderImagePreviewFragment.inject casts the component to it and calls its method once to
 * fill the preview fragment's injected fields.
 */
@OriginatingElement(
    topLevelClass = FileHiderImagePreviewFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface FileHiderImagePreviewFragment_GeneratedInjector {
  void injectFileHiderImagePreviewFragment(
      FileHiderImagePreviewFragment unsafeCastedFileHiderFragment);
}

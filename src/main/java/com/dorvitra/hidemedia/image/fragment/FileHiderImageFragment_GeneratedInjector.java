package com.dorvitra.hidemedia.image.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in the fragment component. Hilt_FileHiderImageFragment.inject
 * casts the component to it and calls its method once to fill the fragment's injected fields.
 */
@OriginatingElement(
    topLevelClass = FileHiderImageFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface FileHiderImageFragment_GeneratedInjector {
  void injectFileHiderImageFragment(FileHiderImageFragment unsafeCastedFileHiderFragment);
}

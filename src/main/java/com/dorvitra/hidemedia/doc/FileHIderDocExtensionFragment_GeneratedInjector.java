/*
 * Declares the entry point through which Hilt's fragment component injects
 * FileHIderDocExtensionFragment; Hilt_FileHIderDocExtensionFragment casts its generated component
 * to this interface and calls inject.
 */
package com.dorvitra.hidemedia.doc;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FileHIderDocExtensionFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FileHIderDocExtensionFragment_GeneratedInjector {
  void inject(FileHIderDocExtensionFragment fileHIderDocExtensionFragment);
}

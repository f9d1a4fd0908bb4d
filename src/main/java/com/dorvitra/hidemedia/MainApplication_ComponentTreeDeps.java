/*
 * An empty class that carries the @ComponentTreeDeps annotation with no arguments.
 */
package com.dorvitra.hidemedia;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
class MainApplication_ComponentTreeDeps {
  public MainApplication_ComponentTreeDeps() {
  }
}

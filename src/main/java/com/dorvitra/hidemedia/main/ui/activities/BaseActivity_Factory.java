/*
 * Dagger factory that supplies a BaseActivity by calling its no-argument constructor, so each
 * get() returns a new instance.
 */
package com.dorvitra.hidemedia.main.ui.activities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_Factory implements Factory<BaseActivity> {
  @Override
  public BaseActivity get() {
    return new BaseActivity();
  }

  public static final class InstanceHolder {
  }
}

/*
 * Dagger factory for AircheckFormsViewModelOLD, which takes no dependencies. Because the factory
 * is stateless, create returns one shared instance that InstanceHolder builds lazily. Each get
 * call still builds a new view model through newInstance.
 */
package com.quanorex.android.presentation.screens.mmb;

import dagger.internal.Factory;

public final class AircheckFormsViewModelOLD_Factory implements Factory<AircheckFormsViewModelOLD> {
  @Override
  public AircheckFormsViewModelOLD get() {
    return newInstance();
  }

  public static AircheckFormsViewModelOLD_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AircheckFormsViewModelOLD newInstance() {
    return new AircheckFormsViewModelOLD();
  }

  private static final class InstanceHolder {
    static final AircheckFormsViewModelOLD_Factory INSTANCE = new AircheckFormsViewModelOLD_Factory();
  }
}

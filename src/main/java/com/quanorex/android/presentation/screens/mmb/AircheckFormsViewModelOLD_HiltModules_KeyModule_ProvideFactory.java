/*
 * Exposes KeyModule.provide as a Dagger factory that always returns true. The factory has no
 * state, so create returns one shared instance. InstanceHolder lets the JVM initialise that
 * instance lazily, once, on first use. get boxes the primitive result into a Boolean.
 */
package com.quanorex.android.presentation.screens.mmb;

import dagger.internal.Factory;

public final class AircheckFormsViewModelOLD_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AircheckFormsViewModelOLD_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AircheckFormsViewModelOLD_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AircheckFormsViewModelOLD_HiltModules_KeyModule_ProvideFactory INSTANCE = new AircheckFormsViewModelOLD_HiltModules_KeyModule_ProvideFactory();
  }
}

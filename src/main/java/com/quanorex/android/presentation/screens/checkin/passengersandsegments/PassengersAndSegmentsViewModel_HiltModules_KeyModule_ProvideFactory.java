/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, and uses one shared instance because the
 * factory holds no state.
 */
package com.quanorex.android.presentation.screens.checkin.passengersandsegments;

import dagger.internal.Factory;

public final class PassengersAndSegmentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PassengersAndSegmentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PassengersAndSegmentsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder once, on first use of INSTANCE, so every create() call returns
   * the same object without locking.
   */
  private static final class InstanceHolder {
    static final PassengersAndSegmentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PassengersAndSegmentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

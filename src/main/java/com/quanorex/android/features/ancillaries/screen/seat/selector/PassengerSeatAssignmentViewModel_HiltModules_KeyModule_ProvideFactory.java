/*
 * Stateless Dagger factory for KeyModule's key-set entry. Both get() and provide() return
 * KeyModule's constant true, and create() returns one shared instance.
 */
package com.quanorex.android.features.ancillaries.screen.seat.selector;

import dagger.internal.Factory;

public final class PassengerSeatAssignmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PassengerSeatAssignmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PassengerSeatAssignmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This nested holder delays building INSTANCE until create() first uses it.
   */
  private static final class InstanceHolder {
    static final PassengerSeatAssignmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PassengerSeatAssignmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

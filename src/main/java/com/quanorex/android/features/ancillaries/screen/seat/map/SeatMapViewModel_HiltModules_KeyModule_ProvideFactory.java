/*
 * Dagger factory for KeyModule's boolean key-set entry. It keeps no state, so create() returns one
 * shared instance from a holder class.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map;

import dagger.internal.Factory;

public final class SeatMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SeatMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SeatMapViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM loads this holder on the first create() call, so INSTANCE is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    static final SeatMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeatMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

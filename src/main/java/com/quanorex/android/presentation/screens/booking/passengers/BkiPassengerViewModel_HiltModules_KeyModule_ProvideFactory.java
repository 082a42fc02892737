/*
 * Supplies KeyModule's constant true to Dagger as a Factory and shares a single factory instance.
 */
package com.quanorex.android.presentation.screens.booking.passengers;

import dagger.internal.Factory;

public final class BkiPassengerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BkiPassengerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BkiPassengerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes the holder's static field once, on the first create() call, under its
   * class-initialization lock, and every later call returns that same instance.
   */
  private static final class InstanceHolder {
    static final BkiPassengerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BkiPassengerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

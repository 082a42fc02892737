/*
 * Supplies the KeyModule key-set entry as a Factory. get() boxes the constant true that
 * KeyModule.provide() returns.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle;

import dagger.internal.Factory;

public final class AirShuttleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AirShuttleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AirShuttleViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on its first access, so the one shared instance is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final AirShuttleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AirShuttleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the key set entry for HomeNextFlightViewModel: get() and provide() both return the true
 * from KeyModule.provide, and create() returns one shared stateless instance.
 */
package com.quanorex.android.presentation.screens.home;

import dagger.internal.Factory;

public final class HomeNextFlightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeNextFlightViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The instance is built lazily on the first call, through the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeNextFlightViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HomeNextFlightViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeNextFlightViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

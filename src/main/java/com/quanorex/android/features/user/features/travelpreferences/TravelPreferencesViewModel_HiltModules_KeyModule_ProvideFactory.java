/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean; get forwards to provide, which
 * forwards to KeyModule.provide.
 */
package com.quanorex.android.features.user.features.travelpreferences;

import dagger.internal.Factory;

public final class TravelPreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TravelPreferencesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised only on the first create call, which gives one shared
    // factory without locking; sharing is harmless since it has no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TravelPreferencesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TravelPreferencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TravelPreferencesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

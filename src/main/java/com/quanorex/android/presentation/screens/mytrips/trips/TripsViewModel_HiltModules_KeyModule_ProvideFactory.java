/*
 * Exposes KeyModule's constant true value as a Boolean factory through get() and the static
 * provide(). create() returns one shared instance.
 */
package com.quanorex.android.presentation.screens.mytrips.trips;

import dagger.internal.Factory;

public final class TripsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TripsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded only on first access, so the single factory is built once, lazily
    // and without locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TripsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TripsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TripsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Serves the KeyModule key-set entry for ItineraryViewModel as a Dagger factory. get boxes the
 * constant true from KeyModule.provide, and create returns one shared instance held in a lazily
 * loaded holder class.
 */
package com.quanorex.android.features.booking.features.booking.availability;

import dagger.internal.Factory;

public final class ItineraryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ItineraryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ItineraryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ItineraryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ItineraryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

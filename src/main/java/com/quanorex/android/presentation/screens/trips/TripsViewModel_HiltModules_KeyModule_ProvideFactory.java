/*
 * Exposes the TripsViewModel key string as a Dagger Factory. create always returns one shared
 * instance from a lazily initialized holder. get() and the static provide() both return
 * KeyModule's string after a non-null check.
 */
package com.quanorex.android.presentation.screens.trips;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TripsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null. That cannot happen here, because
    // KeyModule.provide() returns a literal.
    return Preconditions.checkNotNullFromProvides(TripsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TripsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TripsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

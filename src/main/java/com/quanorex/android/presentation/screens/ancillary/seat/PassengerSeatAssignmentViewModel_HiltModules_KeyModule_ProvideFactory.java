/*
 * Exposes the KeyModule class-name string as a Dagger Factory. Each get() delegates to
 * KeyModule.provide() and rejects a null result.
 */
package com.quanorex.android.presentation.screens.ancillary.seat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PassengerSeatAssignmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PassengerSeatAssignmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PassengerSeatAssignmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class gives one lazily created, shared factory instance, which the JVM initializes
   * the first time create() touches it.
   */
  private static final class InstanceHolder {
    private static final PassengerSeatAssignmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PassengerSeatAssignmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps KeyModule.provide() in a stateless Factory whose get() returns the PassengersViewModel
 * class-name key.
 */
package com.quanorex.android.presentation.screens.booking.passengers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PassengersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PassengersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if provide() returns null, so a null
    // key never enters the set.
    return Preconditions.checkNotNullFromProvides(PassengersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PassengersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PassengersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the constant true value that KeyModule contributes for AvailabilityResultsViewModel.
 * Both get and provide delegate to KeyModule.provide, and create returns one shared instance.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.availability;

import dagger.internal.Factory;

public final class AvailabilityResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AvailabilityResultsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AvailabilityResultsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE. The JVM runs that
   * initialization once and thread-safely.
   */
  private static final class InstanceHolder {
    static final AvailabilityResultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvailabilityResultsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

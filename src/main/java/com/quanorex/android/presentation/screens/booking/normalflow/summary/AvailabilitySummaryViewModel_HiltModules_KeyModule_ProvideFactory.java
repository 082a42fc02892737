/*
 * Supplies the constant true value that KeyModule contributes for AvailabilitySummaryViewModel.
 * Both get and provide delegate to KeyModule.provide, and create returns one shared instance.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.summary;

import dagger.internal.Factory;

public final class AvailabilitySummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AvailabilitySummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AvailabilitySummaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when create first touches this holder class. The JVM initializes the class
   * once and thread-safely.
   */
  private static final class InstanceHolder {
    static final AvailabilitySummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvailabilitySummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps the summary KeyModule entry as a Dagger factory. get boxes the constant true from
 * KeyModule.provide.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.summary;

import dagger.internal.Factory;

public final class VoluntaryFlightChangeSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Takes no arguments because the entry depends on nothing. Every call returns the same
   * holder-initialized instance.
   */
  public static VoluntaryFlightChangeSummaryViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VoluntaryFlightChangeSummaryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VoluntaryFlightChangeSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoluntaryFlightChangeSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

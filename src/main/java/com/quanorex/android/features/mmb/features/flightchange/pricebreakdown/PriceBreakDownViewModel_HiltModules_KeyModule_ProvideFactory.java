/*
 * Provides the KeyModule marker for PriceBreakDownViewModel: get boxes provide's result, and
 * provide only delegates to KeyModule.provide, which returns true.
 */
package com.quanorex.android.features.mmb.features.flightchange.pricebreakdown;

import dagger.internal.Factory;

public final class PriceBreakDownViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PriceBreakDownViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PriceBreakDownViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded when create first runs, creating the one factory that every create call returns.
   */
  private static final class InstanceHolder {
    static final PriceBreakDownViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceBreakDownViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

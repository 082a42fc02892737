/*
 * Supplies RedemptionCalculations to Dagger via CalculationModule.providesRedemptionCalculation,
 * which needs no dependencies. create wraps the module, and get runs the static helper on each
 * request.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.presentation.screens.booking.redemptionflow.RedemptionCalculations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalculationModule_ProvidesRedemptionCalculationFactory implements Factory<RedemptionCalculations> {
  private final CalculationModule module;

  private CalculationModule_ProvidesRedemptionCalculationFactory(CalculationModule module) {
    this.module = module;
  }

  @Override
  public RedemptionCalculations get() {
    // No caching: repeated calls invoke the module method repeatedly.
    return providesRedemptionCalculation(module);
  }

  public static CalculationModule_ProvidesRedemptionCalculationFactory create(
      CalculationModule module) {
    return new CalculationModule_ProvidesRedemptionCalculationFactory(module);
  }

  public static RedemptionCalculations providesRedemptionCalculation(CalculationModule instance) {
    // A null return raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesRedemptionCalculation());
  }
}

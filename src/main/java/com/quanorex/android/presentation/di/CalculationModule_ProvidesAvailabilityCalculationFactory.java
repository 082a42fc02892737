/*
 * Supplies AvailabilityCalculations to Dagger by calling
 * CalculationModule.providesAvailabilityCalculation, which takes no dependencies. create stores
 * the module, and each get call reaches the module through the static helper.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.presentation.screens.booking.normalflow.AvailabilityCalculations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalculationModule_ProvidesAvailabilityCalculationFactory implements Factory<AvailabilityCalculations> {
  private final CalculationModule module;

  private CalculationModule_ProvidesAvailabilityCalculationFactory(CalculationModule module) {
    this.module = module;
  }

  @Override
  public AvailabilityCalculations get() {
    // Nothing is cached here, so each call runs the module method once more.
    return providesAvailabilityCalculation(module);
  }

  public static CalculationModule_ProvidesAvailabilityCalculationFactory create(CalculationModule module) {
    return new CalculationModule_ProvidesAvailabilityCalculationFactory(module);
  }

  public static AvailabilityCalculations providesAvailabilityCalculation(CalculationModule instance) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesAvailabilityCalculation());
  }
}

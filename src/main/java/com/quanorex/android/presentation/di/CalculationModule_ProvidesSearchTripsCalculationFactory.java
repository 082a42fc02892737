/*
 * Supplies SearchTripsCalculations to Dagger by calling
 * CalculationModule.providesSearchTripsCalculation, which has no arguments. create keeps the
 * module, and get forwards to the static helper each time it is called.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.presentation.screens.mytrips.SearchTripsCalculations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalculationModule_ProvidesSearchTripsCalculationFactory implements Factory<SearchTripsCalculations> {
  private final CalculationModule module;

  private CalculationModule_ProvidesSearchTripsCalculationFactory(CalculationModule module) {
    this.module = module;
  }

  @Override
  public SearchTripsCalculations get() {
    // Unscoped: each call runs the module method once more.
    return providesSearchTripsCalculation(module);
  }

  public static CalculationModule_ProvidesSearchTripsCalculationFactory create(
      CalculationModule module) {
    return new CalculationModule_ProvidesSearchTripsCalculationFactory(module);
  }

  public static SearchTripsCalculations providesSearchTripsCalculation(CalculationModule instance) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSearchTripsCalculation());
  }
}

/*
 * Supplies PassengersCalculations by delegating to
 * CalculationModule.providesPassengersCalculation. A component can either hold this factory and
 * call get, or call the static method with a module directly. Every call goes back to the module,
 * so any reuse of one instance is up to the module or to scoping outside this class.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.presentation.screens.booking.passengers.PassengersCalculations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalculationModule_ProvidesPassengersCalculationFactory implements Factory<PassengersCalculations> {
  private final CalculationModule module;

  public CalculationModule_ProvidesPassengersCalculationFactory(CalculationModule module) {
    this.module = module;
  }

  @Override
  public PassengersCalculations get() {
    return providesPassengersCalculation(module);
  }

  public static CalculationModule_ProvidesPassengersCalculationFactory create(
      CalculationModule module) {
    return new CalculationModule_ProvidesPassengersCalculationFactory(module);
  }

  public static PassengersCalculations providesPassengersCalculation(CalculationModule instance) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException
    // here, instead of letting null reach whoever asked for the value.
    return Preconditions.checkNotNullFromProvides(instance.providesPassengersCalculation());
  }
}

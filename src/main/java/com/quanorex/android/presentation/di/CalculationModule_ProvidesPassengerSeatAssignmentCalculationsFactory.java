/*
 * Supplies PassengerSeatAssignmentCalculations to Dagger through
 * CalculationModule.providesPassengerSeatAssignmentCalculations, which takes no arguments. The
 * factory from create holds the module, get forwards to the static helper, and the helper can also
 * be used directly with a module instance.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.features.ancillaries.screen.seat.selector.PassengerSeatAssignmentCalculations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalculationModule_ProvidesPassengerSeatAssignmentCalculationsFactory implements Factory<PassengerSeatAssignmentCalculations> {
  private final CalculationModule module;

  private CalculationModule_ProvidesPassengerSeatAssignmentCalculationsFactory(
      CalculationModule module) {
    this.module = module;
  }

  @Override
  public PassengerSeatAssignmentCalculations get() {
    // No result is kept, so each call invokes the module method again.
    return providesPassengerSeatAssignmentCalculations(module);
  }

  public static CalculationModule_ProvidesPassengerSeatAssignmentCalculationsFactory create(
      CalculationModule module) {
    return new CalculationModule_ProvidesPassengerSeatAssignmentCalculationsFactory(module);
  }

  public static PassengerSeatAssignmentCalculations providesPassengerSeatAssignmentCalculations(
      CalculationModule instance) {
    // A null result triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPassengerSeatAssignmentCalculations());
  }
}

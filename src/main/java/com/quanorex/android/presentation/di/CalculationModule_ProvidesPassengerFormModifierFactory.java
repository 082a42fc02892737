/*
 * Supplies PassengerFormModifier to Dagger by calling
 * CalculationModule.providesPassengerFormModifier, which has no dependencies. create wraps the
 * module, and get calls the static helper each time.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.presentation.screens.shared.apis.PassengerFormModifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalculationModule_ProvidesPassengerFormModifierFactory implements Factory<PassengerFormModifier> {
  private final CalculationModule module;

  private CalculationModule_ProvidesPassengerFormModifierFactory(CalculationModule module) {
    this.module = module;
  }

  @Override
  public PassengerFormModifier get() {
    // Unscoped: every call leads to a new call of the module method.
    return providesPassengerFormModifier(module);
  }

  public static CalculationModule_ProvidesPassengerFormModifierFactory create(
      CalculationModule module) {
    return new CalculationModule_ProvidesPassengerFormModifierFactory(module);
  }

  public static PassengerFormModifier providesPassengerFormModifier(CalculationModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPassengerFormModifier());
  }
}

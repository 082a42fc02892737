/*
 * Supplies UpsertFrequentCompanionUiMapper to Dagger through
 * CalculationModule.providesFrequentCompanionFormUiMapper, which needs no other dependencies. The
 * factory built by create holds only the module, and get forwards to the static helper on every
 * call.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.features.user.features.frequentcompanions.subscreen.UpsertFrequentCompanionUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalculationModule_ProvidesFrequentCompanionFormUiMapperFactory implements Factory<UpsertFrequentCompanionUiMapper> {
  private final CalculationModule module;

  private CalculationModule_ProvidesFrequentCompanionFormUiMapperFactory(CalculationModule module) {
    this.module = module;
  }

  @Override
  public UpsertFrequentCompanionUiMapper get() {
    // Each call invokes the module method again; no instance is kept between calls.
    return providesFrequentCompanionFormUiMapper(module);
  }

  public static CalculationModule_ProvidesFrequentCompanionFormUiMapperFactory create(
      CalculationModule module) {
    return new CalculationModule_ProvidesFrequentCompanionFormUiMapperFactory(module);
  }

  public static UpsertFrequentCompanionUiMapper providesFrequentCompanionFormUiMapper(
      CalculationModule instance) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providesFrequentCompanionFormUiMapper());
  }
}

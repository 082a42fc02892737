/*
 * Supplies SuitableForAncillariesState by reading TripsState from its provider and letting
 * TripsModule.providesSuitableForAncillariesState derive the binding from it. The trip state is
 * fetched anew on every get(), so the module sees whatever that provider returns at call time.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.ancillaries.SuitableForAncillariesState;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripsModule_ProvidesSuitableForAncillariesStateFactory implements Factory<SuitableForAncillariesState> {
  private final TripsModule module;

  private final Provider<TripsState> tripsStateProvider;

  public TripsModule_ProvidesSuitableForAncillariesStateFactory(TripsModule module,
      Provider<TripsState> tripsStateProvider) {
    this.module = module;
    this.tripsStateProvider = tripsStateProvider;
  }

  @Override
  public SuitableForAncillariesState get() {
    return providesSuitableForAncillariesState(module, tripsStateProvider.get());
  }

  public static TripsModule_ProvidesSuitableForAncillariesStateFactory create(TripsModule module,
      Provider<TripsState> tripsStateProvider) {
    return new TripsModule_ProvidesSuitableForAncillariesStateFactory(module, tripsStateProvider);
  }

  public static SuitableForAncillariesState providesSuitableForAncillariesState(TripsModule instance,
      TripsState tripsState) {
    // Throws NullPointerException when the module returns null, which keeps null out of the
    // binding.
    return Preconditions.checkNotNullFromProvides(instance.providesSuitableForAncillariesState(tripsState));
  }
}

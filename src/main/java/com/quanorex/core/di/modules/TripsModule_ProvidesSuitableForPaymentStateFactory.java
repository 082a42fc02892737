/*
 * Supplies SuitableForPaymentState by reading TripsState from its provider and passing it to
 * TripsModule.providesSuitableForPaymentState. Each get() reads the state again and re-runs the
 * module method, because the factory keeps only the module and the provider.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.payment.common.logic.SuitableForPaymentState;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripsModule_ProvidesSuitableForPaymentStateFactory implements Factory<SuitableForPaymentState> {
  private final TripsModule module;

  private final Provider<TripsState> tripsStateProvider;

  public TripsModule_ProvidesSuitableForPaymentStateFactory(TripsModule module,
      Provider<TripsState> tripsStateProvider) {
    this.module = module;
    this.tripsStateProvider = tripsStateProvider;
  }

  @Override
  public SuitableForPaymentState get() {
    return providesSuitableForPaymentState(module, tripsStateProvider.get());
  }

  public static TripsModule_ProvidesSuitableForPaymentStateFactory create(TripsModule module,
      Provider<TripsState> tripsStateProvider) {
    return new TripsModule_ProvidesSuitableForPaymentStateFactory(module, tripsStateProvider);
  }

  public static SuitableForPaymentState providesSuitableForPaymentState(TripsModule instance,
      TripsState tripsState) {
    // A null returned by the module throws NullPointerException here instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesSuitableForPaymentState(tripsState));
  }
}

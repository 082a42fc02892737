/*
 * Supplies a SuitableForPaymentState to Dagger, produced by OnHoldModule from the current
 * TripsState. get() fetches the TripsState from its provider each time and forwards it, together
 * with the stored module, to the static method that performs the actual module call.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.payment.common.logic.SuitableForPaymentState;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnHoldModule_ProvidesSuitableForPaymentStateFactory implements Factory<SuitableForPaymentState> {
  private final OnHoldModule module;

  private final Provider<TripsState> tripsStateProvider;

  public OnHoldModule_ProvidesSuitableForPaymentStateFactory(OnHoldModule module,
      Provider<TripsState> tripsStateProvider) {
    this.module = module;
    this.tripsStateProvider = tripsStateProvider;
  }

  @Override
  public SuitableForPaymentState get() {
    return providesSuitableForPaymentState(module, tripsStateProvider.get());
  }

  public static OnHoldModule_ProvidesSuitableForPaymentStateFactory create(OnHoldModule module,
      Provider<TripsState> tripsStateProvider) {
    return new OnHoldModule_ProvidesSuitableForPaymentStateFactory(module, tripsStateProvider);
  }

  public static SuitableForPaymentState providesSuitableForPaymentState(OnHoldModule instance,
      TripsState tripsState) {
    // Dagger's checkNotNullFromProvides turns a null return from the module into an immediate
    // exception, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesSuitableForPaymentState(tripsState));
  }
}

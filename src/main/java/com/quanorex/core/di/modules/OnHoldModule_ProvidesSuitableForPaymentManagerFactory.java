/*
 * Supplies a SuitableForPaymentManager to Dagger, built by OnHoldModule from a TripsManager
 * obtained through its provider. create() wires the factory, get() resolves the TripsManager and
 * delegates to the static method, and that method calls the module and rejects a null result.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.payment.common.logic.SuitableForPaymentManager;
import com.quanorex.trips.common.net.TripsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnHoldModule_ProvidesSuitableForPaymentManagerFactory implements Factory<SuitableForPaymentManager> {
  private final OnHoldModule module;

  private final Provider<TripsManager> tripsManagerProvider;

  public OnHoldModule_ProvidesSuitableForPaymentManagerFactory(OnHoldModule module,
      Provider<TripsManager> tripsManagerProvider) {
    this.module = module;
    this.tripsManagerProvider = tripsManagerProvider;
  }

  @Override
  public SuitableForPaymentManager get() {
    // The TripsManager is resolved per call, and this factory holds no instance of the manager it
    // returns.
    return providesSuitableForPaymentManager(module, tripsManagerProvider.get());
  }

  public static OnHoldModule_ProvidesSuitableForPaymentManagerFactory create(OnHoldModule module,
      Provider<TripsManager> tripsManagerProvider) {
    return new OnHoldModule_ProvidesSuitableForPaymentManagerFactory(module, tripsManagerProvider);
  }

  public static SuitableForPaymentManager providesSuitableForPaymentManager(OnHoldModule instance,
      TripsManager tripsManager) {
    // A null from the module raises an exception here instead of being handed to the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.providesSuitableForPaymentManager(tripsManager));
  }
}

/*
 * Supplies SuitableForPaymentManager from a TripsManager. get() fetches the manager and passes it
 * to TripsModule.providesSuitableForPaymentManager, whose result is checked and returned. The
 * static method takes the manager directly for callers that skip the provider; its parameter is
 * named mmbTripsManager but has the same TripsManager type.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.payment.common.logic.SuitableForPaymentManager;
import com.quanorex.trips.common.net.TripsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripsModule_ProvidesSuitableForPaymentManagerFactory implements Factory<SuitableForPaymentManager> {
  private final TripsModule module;

  private final Provider<TripsManager> tripsManagerProvider;

  public TripsModule_ProvidesSuitableForPaymentManagerFactory(TripsModule module,
      Provider<TripsManager> tripsManagerProvider) {
    this.module = module;
    this.tripsManagerProvider = tripsManagerProvider;
  }

  @Override
  public SuitableForPaymentManager get() {
    // The manager provider is called on each get(), and nothing is cached.
    return providesSuitableForPaymentManager(module, tripsManagerProvider.get());
  }

  public static TripsModule_ProvidesSuitableForPaymentManagerFactory create(TripsModule module,
      Provider<TripsManager> tripsManagerProvider) {
    return new TripsModule_ProvidesSuitableForPaymentManagerFactory(module, tripsManagerProvider);
  }

  public static SuitableForPaymentManager providesSuitableForPaymentManager(TripsModule instance,
      TripsManager mmbTripsManager) {
    // checkNotNullFromProvides throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.providesSuitableForPaymentManager(mmbTripsManager));
  }
}

/*
 * Supplies a Moshi instance by passing a Moshi.Builder from its provider to
 * PaymentServicesModule.provideMoshi. create() stores the builder provider, and get() resolves it
 * on each call. The static provideMoshi() rejects a null result from the module.
 */
package com.quanorex.android.payment_data.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaymentServicesModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final PaymentServicesModule module;

  private final Provider<Moshi.Builder> moshiBuilderProvider;

  private PaymentServicesModule_ProvideMoshiFactory(PaymentServicesModule module,
      Provider<Moshi.Builder> moshiBuilderProvider) {
    this.module = module;
    this.moshiBuilderProvider = moshiBuilderProvider;
  }

  @Override
  public Moshi get() {
    // A builder is requested from the provider on every call, and the module builds a new Moshi
    // from it each time.
    return provideMoshi(module, moshiBuilderProvider.get());
  }

  public static PaymentServicesModule_ProvideMoshiFactory create(PaymentServicesModule module,
      Provider<Moshi.Builder> moshiBuilderProvider) {
    return new PaymentServicesModule_ProvideMoshiFactory(module, moshiBuilderProvider);
  }

  public static Moshi provideMoshi(PaymentServicesModule instance, Moshi.Builder moshiBuilder) {
    // A null from the module surfaces as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi(moshiBuilder));
  }
}

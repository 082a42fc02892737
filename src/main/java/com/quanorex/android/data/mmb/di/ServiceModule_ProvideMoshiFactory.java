/*
 * Provides the Moshi instance by handing a Moshi.Builder to ServiceModule.provideMoshi and
 * null-checking the result. The builder comes from its own provider, resolved on each get().
 */
package com.quanorex.android.data.mmb.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final ServiceModule module;

  private final Provider<Moshi.Builder> moshiProvider;

  private ServiceModule_ProvideMoshiFactory(ServiceModule module,
      Provider<Moshi.Builder> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Moshi get() {
    // The builder provider is queried once per call, so each get() passes the module whatever
    // builder that provider yields.
    return provideMoshi(module, moshiProvider.get());
  }

  public static ServiceModule_ProvideMoshiFactory create(ServiceModule module,
      Provider<Moshi.Builder> moshiProvider) {
    return new ServiceModule_ProvideMoshiFactory(module, moshiProvider);
  }

  public static Moshi provideMoshi(ServiceModule instance, Moshi.Builder moshiBuilder) {
    // Throws a NullPointerException if the module returns null instead of a Moshi.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi(moshiBuilder));
  }
}

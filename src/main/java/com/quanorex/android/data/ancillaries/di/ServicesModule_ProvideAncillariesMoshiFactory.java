/*
 * Supplies a Moshi by passing a Moshi.Builder from its provider to
 * ServicesModule.provideAncillariesMoshi.
 */
package com.quanorex.android.data.ancillaries.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServicesModule_ProvideAncillariesMoshiFactory implements Factory<Moshi> {
  private final ServicesModule module;

  private final Provider<Moshi.Builder> moshiBuilderProvider;

  private ServicesModule_ProvideAncillariesMoshiFactory(
      ServicesModule module, Provider<Moshi.Builder> moshiBuilderProvider) {
    this.module = module;
    this.moshiBuilderProvider = moshiBuilderProvider;
  }

  @Override
  public Moshi get() {
    // The builder is requested from its provider on each call and handed straight to the module
    // method.
    return provideAncillariesMoshi(module, moshiBuilderProvider.get());
  }

  public static ServicesModule_ProvideAncillariesMoshiFactory create(
      ServicesModule module, Provider<Moshi.Builder> moshiBuilderProvider) {
    return new ServicesModule_ProvideAncillariesMoshiFactory(module, moshiBuilderProvider);
  }

  public static Moshi provideAncillariesMoshi(ServicesModule instance, Moshi.Builder moshiBuilder) {
    // A null Moshi from the module becomes a NullPointerException here, at binding time, instead
    // of a failure later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideAncillariesMoshi(moshiBuilder));
  }
}

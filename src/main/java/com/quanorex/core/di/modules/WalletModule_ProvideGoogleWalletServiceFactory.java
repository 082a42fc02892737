/*
 * Supplies a WalletService by giving TripsModule-style delegation to WalletModule along with a
 * Context from its provider. Each get call resolves the Context and asks the module again, so
 * caching, if any, lives in the module.
 */
package com.quanorex.core.di.modules;

import android.content.Context;

import com.quanorex.android.common.common.wallet.WalletService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * This class only wraps {@link WalletModule#provideGoogleWalletService(Context)} to be able to include
 * it to dagger
 */
public final class WalletModule_ProvideGoogleWalletServiceFactory implements
    Factory<WalletService> {

  private final WalletModule module;

  /**
   * The Context is resolved lazily on each get call, not when the factory is created.
   */
  private final Provider<Context> contextProvider;

  private WalletModule_ProvideGoogleWalletServiceFactory(
      WalletModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WalletService get() {
    // The Context is fetched first and passed to the static method, which performs the module call
    // and the null check.
    return provideGoogleWalletService(module, contextProvider.get());
  }

  public static WalletModule_ProvideGoogleWalletServiceFactory create(WalletModule module,
      Provider<Context> contextProvider) {
    return new WalletModule_ProvideGoogleWalletServiceFactory(module, contextProvider);
  }

  public static WalletService provideGoogleWalletService(WalletModule instance, Context context) {
    // A null WalletService from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleWalletService(context));
  }
}

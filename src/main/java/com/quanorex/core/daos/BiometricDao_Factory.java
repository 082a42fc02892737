/*
 * Builds a BiometricDao from a BiometricService and a CallbackSplitter, both drawn from providers
 * stored at construction. Each get call pulls one of each and constructs a new DAO, so whether the
 * service or splitter is shared across DAOs depends on how their providers are bound.
 */
package com.quanorex.core.daos;

import com.quanorex.core.net.services.BiometricService;
import com.quanorex.core.utils.CallbackSplitter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricDao_Factory implements Factory<BiometricDao> {
  private final Provider<BiometricService> biometricServiceProvider;

  private final Provider<CallbackSplitter> callbackSplitterProvider;

  public BiometricDao_Factory(Provider<BiometricService> biometricServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider) {
    this.biometricServiceProvider = biometricServiceProvider;
    this.callbackSplitterProvider = callbackSplitterProvider;
  }

  @Override
  public BiometricDao get() {
    return newInstance(biometricServiceProvider.get(), callbackSplitterProvider.get());
  }

  public static BiometricDao_Factory create(Provider<BiometricService> biometricServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider) {
    return new BiometricDao_Factory(biometricServiceProvider, callbackSplitterProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand; the arguments are passed
   * straight to the constructor.
   */
  public static BiometricDao newInstance(BiometricService biometricService,
      CallbackSplitter callbackSplitter) {
    return new BiometricDao(biometricService, callbackSplitter);
  }
}

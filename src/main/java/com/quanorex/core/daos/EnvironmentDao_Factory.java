/*
 * Builds EnvironmentDao instances for the Dagger graph. It pulls an EndpointsService and a
 * CallbackSplitter from their providers and passes both to the EnvironmentDao constructor.
 */
package com.quanorex.core.daos;

import com.quanorex.core.net.services.EndpointsService;
import com.quanorex.core.utils.CallbackSplitter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentDao_Factory implements Factory<EnvironmentDao> {
  private final Provider<EndpointsService> endpointsServiceProvider;

  private final Provider<CallbackSplitter> callbackSplitterProvider;

  public EnvironmentDao_Factory(
      Provider<EndpointsService> endpointsServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider) {
    this.endpointsServiceProvider = endpointsServiceProvider;
    this.callbackSplitterProvider = callbackSplitterProvider;
  }

  /**
   * Each call resolves both providers again and constructs a new EnvironmentDao. Whether the
   * service or splitter is shared across calls depends on how those providers are scoped.
   */
  @Override
  public EnvironmentDao get() {
    return newInstance(endpointsServiceProvider.get(), callbackSplitterProvider.get());
  }

  public static EnvironmentDao_Factory create(
      Provider<EndpointsService> endpointsServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider) {
    return new EnvironmentDao_Factory(endpointsServiceProvider, callbackSplitterProvider);
  }

  /**
   * Builds from dependencies that are already resolved, so a caller holding the instances can skip
   * the providers entirely.
   */
  public static EnvironmentDao newInstance(
      EndpointsService endpointsService, CallbackSplitter callbackSplitter) {
    return new EnvironmentDao(endpointsService, callbackSplitter);
  }
}

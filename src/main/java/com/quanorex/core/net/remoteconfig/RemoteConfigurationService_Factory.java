/*
 * Dagger factory that builds a new RemoteConfigurationService on every get(), taking a fresh
 * Context from the held provider each time. The constructor is private, so create() is the only
 * way to get a factory. newInstance() skips the provider and builds directly from a
 * caller-supplied Context.
 */
package com.quanorex.core.net.remoteconfig;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoteConfigurationService_Factory implements Factory<RemoteConfigurationService> {
  private final Provider<Context> contextProvider;

  private RemoteConfigurationService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteConfigurationService get() {
    return newInstance(contextProvider.get());
  }

  public static RemoteConfigurationService_Factory create(Provider<Context> contextProvider) {
    return new RemoteConfigurationService_Factory(contextProvider);
  }

  public static RemoteConfigurationService newInstance(Context context) {
    return new RemoteConfigurationService(context);
  }
}

/*
 * Builds GooglePayService instances for Dagger. The factory holds a RemoteConfiguration provider,
 * and each get() call asks that provider for a configuration and passes it to newInstance, which
 * calls the service constructor. The constructor is private, so create is the only way to obtain a
 * factory.
 */
package com.quanorex.android.features.payment.common.utils.googlepay;

import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GooglePayService_Factory implements Factory<GooglePayService> {
  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private GooglePayService_Factory(Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public GooglePayService get() {
    return newInstance(remoteConfigurationProvider.get());
  }

  public static GooglePayService_Factory create(
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new GooglePayService_Factory(remoteConfigurationProvider);
  }

  public static GooglePayService newInstance(RemoteConfiguration remoteConfiguration) {
    return new GooglePayService(remoteConfiguration);
  }
}

/*
 * Supplies AncillaryItemMapper instances to Dagger: create wraps a RemoteConfiguration provider,
 * each get call pulls a configuration from it and hands it to newInstance, and newInstance calls
 * the mapper's constructor.
 */
package com.quanorex.android.features.ancillaries.screen.list.mapper;

import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AncillaryItemMapper_Factory implements Factory<AncillaryItemMapper> {
  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private AncillaryItemMapper_Factory(Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public AncillaryItemMapper get() {
    // The provider is asked again on every call and no mapper is kept here, so each get returns a
    // new mapper built with whatever configuration the provider returns at that moment.
    return newInstance(remoteConfigurationProvider.get());
  }

  public static AncillaryItemMapper_Factory create(
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new AncillaryItemMapper_Factory(remoteConfigurationProvider);
  }

  public static AncillaryItemMapper newInstance(RemoteConfiguration remoteConfiguration) {
    return new AncillaryItemMapper(remoteConfiguration);
  }
}

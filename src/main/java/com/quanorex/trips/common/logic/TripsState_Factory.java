/*
 * Builds TripsState objects for Dagger from a user manager and the remote configuration. create
 * stores both providers. Each get resolves them and constructs a new TripsState through
 * newInstance, so repeated calls never return the same state object.
 */
package com.quanorex.trips.common.logic;

import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.core.managers.UserManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TripsState_Factory implements Factory<TripsState> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private TripsState_Factory(Provider<UserManager> userManagerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.userManagerProvider = userManagerProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public TripsState get() {
    // The user manager is resolved before the remote configuration, in the order the TripsState
    // constructor takes them.
    return newInstance(userManagerProvider.get(), remoteConfigurationProvider.get());
  }

  public static TripsState_Factory create(Provider<UserManager> userManagerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new TripsState_Factory(userManagerProvider, remoteConfigurationProvider);
  }

  public static TripsState newInstance(UserManager userManager,
      RemoteConfiguration remoteConfiguration) {
    return new TripsState(userManager, remoteConfiguration);
  }
}

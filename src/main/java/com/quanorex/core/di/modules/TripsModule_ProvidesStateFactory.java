/*
 * Produces TripsState through TripsModule from the current UserManager and RemoteConfiguration.
 * The create method stores the module and both providers. Each get call resolves both dependencies
 * and hands them to the module, and a null result is rejected.
 */
package com.quanorex.core.di.modules;

import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.core.managers.UserManager;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TripsModule_ProvidesStateFactory implements Factory<TripsState> {
  private final TripsModule module;

  /**
   * This provider and remoteConfigurationProvider below are held unresolved, so both dependencies
   * are fetched at each get call rather than once at construction.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private TripsModule_ProvidesStateFactory(TripsModule module,
      Provider<UserManager> userManagerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public TripsState get() {
    // The arguments are evaluated left to right, so the UserManager is resolved before the
    // RemoteConfiguration.
    return providesState(module, userManagerProvider.get(), remoteConfigurationProvider.get());
  }

  public static TripsModule_ProvidesStateFactory create(TripsModule module,
      Provider<UserManager> userManagerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new TripsModule_ProvidesStateFactory(module, userManagerProvider,
        remoteConfigurationProvider);
  }

  public static TripsState providesState(TripsModule instance, UserManager userManager,
      RemoteConfiguration remoteConfiguration) {
    // The static form lets other callers build the state with explicit arguments, and it still
    // applies the same null check.
    return Preconditions.checkNotNullFromProvides(instance.providesState(userManager, remoteConfiguration));
  }
}

package com.quanorex.android.presentation.screens.mytrips.trips;

import com.quanorex.android.common.common.connect.AirShuttleConnectable;
import com.quanorex.android.domain.common.useCases.checkin.GetUserBookingsUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a TripsViewModel from three providers. Each get() makes a new view model, and whether its
 * dependencies are shared is decided by the providers.
 */
public final class TripsViewModel_Factory implements Factory<TripsViewModel> {
  private final Provider<GetUserBookingsUseCase> getUserBookingsUseCaseProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<AirShuttleConnectable> airShuttleConnectableProvider;

  private TripsViewModel_Factory(Provider<GetUserBookingsUseCase> getUserBookingsUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<AirShuttleConnectable> airShuttleConnectableProvider) {
    this.getUserBookingsUseCaseProvider = getUserBookingsUseCaseProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.airShuttleConnectableProvider = airShuttleConnectableProvider;
  }

  @Override
  public TripsViewModel get() {
    // Arguments are fetched in constructor order: bookings use case first, then remote
    // configuration, then the air-shuttle connector.
    return newInstance(getUserBookingsUseCaseProvider.get(), remoteConfigurationProvider.get(), airShuttleConnectableProvider.get());
  }

  public static TripsViewModel_Factory create(
      Provider<GetUserBookingsUseCase> getUserBookingsUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<AirShuttleConnectable> airShuttleConnectableProvider) {
    return new TripsViewModel_Factory(getUserBookingsUseCaseProvider, remoteConfigurationProvider, airShuttleConnectableProvider);
  }

  /**
   * Static, so code that already holds all three dependencies can build the view model without
   * providers.
   */
  public static TripsViewModel newInstance(GetUserBookingsUseCase getUserBookingsUseCase,
      RemoteConfiguration remoteConfiguration, AirShuttleConnectable airShuttleConnectable) {
    return new TripsViewModel(getUserBookingsUseCase, remoteConfiguration, airShuttleConnectable);
  }
}

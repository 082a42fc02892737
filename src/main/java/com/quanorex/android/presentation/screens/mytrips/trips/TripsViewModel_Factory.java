package com.quanorex.android.presentation.screens.mytrips.trips;

import com.quanorex.android.domain.common.useCases.checkin.GetUserBookingsUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a TripsViewModel from two providers. Each get() makes a new view model, and whether its
 * dependencies are shared is decided by the providers.
 */
public final class TripsViewModel_Factory implements Factory<TripsViewModel> {
  private final Provider<GetUserBookingsUseCase> getUserBookingsUseCaseProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private TripsViewModel_Factory(Provider<GetUserBookingsUseCase> getUserBookingsUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.getUserBookingsUseCaseProvider = getUserBookingsUseCaseProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public TripsViewModel get() {
    // Arguments are fetched in constructor order: bookings use case first, then remote
    // configuration.
    return newInstance(getUserBookingsUseCaseProvider.get(), remoteConfigurationProvider.get());
  }

  public static TripsViewModel_Factory create(
      Provider<GetUserBookingsUseCase> getUserBookingsUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new TripsViewModel_Factory(getUserBookingsUseCaseProvider, remoteConfigurationProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without
   * providers.
   */
  public static TripsViewModel newInstance(GetUserBookingsUseCase getUserBookingsUseCase,
      RemoteConfiguration remoteConfiguration) {
    return new TripsViewModel(getUserBookingsUseCase, remoteConfiguration);
  }
}

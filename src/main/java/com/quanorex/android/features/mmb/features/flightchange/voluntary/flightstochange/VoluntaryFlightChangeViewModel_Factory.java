/*
 * Builds VoluntaryFlightChangeViewModel for Dagger from one provider per constructor dependency,
 * resolving them only when a view model is requested. The static create method wraps the four
 * providers in a factory. get takes a value from each provider and hands them to newInstance,
 * which calls the constructor directly and so can also be used without providers. The factory
 * keeps no other state.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.flightstochange;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase;
import com.quanorex.android.domain.mmb.flightchange.usecases.GetReShopAvailabilityUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoluntaryFlightChangeViewModel_Factory implements Factory<VoluntaryFlightChangeViewModel> {
  /**
   * The providers are stored unresolved and nothing is fetched until get runs, so a dependency
   * that cannot be built fails when the view model is created, not when the factory is.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<GetReShopAvailabilityUseCase> getReShopAvailabilityUseCaseProvider;

  private final Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private VoluntaryFlightChangeViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<GetReShopAvailabilityUseCase> getReShopAvailabilityUseCaseProvider,
      Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.getReShopAvailabilityUseCaseProvider = getReShopAvailabilityUseCaseProvider;
    this.getBookingMarketPreferenceUseCaseProvider = getBookingMarketPreferenceUseCaseProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  /**
   * Each call asks all four providers once and builds a new view model. Whether the dependencies
   * are shared between calls depends on how those providers are bound, not on this class.
   */
  @Override
  public VoluntaryFlightChangeViewModel get() {
    return newInstance(parameterServiceProvider.get(), getReShopAvailabilityUseCaseProvider.get(), getBookingMarketPreferenceUseCaseProvider.get(), ibAnalyticsManagerProvider.get());
  }

  public static VoluntaryFlightChangeViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetReShopAvailabilityUseCase> getReShopAvailabilityUseCaseProvider,
      Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    return new VoluntaryFlightChangeViewModel_Factory(parameterServiceProvider, getReShopAvailabilityUseCaseProvider, getBookingMarketPreferenceUseCaseProvider, ibAnalyticsManagerProvider);
  }

  /**
   * Arguments go straight to the constructor in its parameter order, with no provider involved.
   */
  public static VoluntaryFlightChangeViewModel newInstance(ParameterService parameterService,
      GetReShopAvailabilityUseCase getReShopAvailabilityUseCase,
      GetBookingMarketPreferenceUseCase getBookingMarketPreferenceUseCase,
      IBAnalyticsManagerInterface ibAnalyticsManager) {
    return new VoluntaryFlightChangeViewModel(parameterService, getReShopAvailabilityUseCase, getBookingMarketPreferenceUseCase, ibAnalyticsManager);
  }
}

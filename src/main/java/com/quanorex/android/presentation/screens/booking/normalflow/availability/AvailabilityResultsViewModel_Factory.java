/*
 * Builds AvailabilityResultsViewModel instances for Dagger from six dependency providers. create
 * only stores the providers, get resolves each one and passes the results to newInstance, and
 * newInstance calls the view-model constructor directly. The provider fields are final and set
 * once at construction, and they are the only state.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.availability;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.availability.GetAvailabilityAndRibbonUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.android.domain.mmb.flightchange.usecases.GetReShopAvailabilityUseCase;
import com.quanorex.android.presentation.screens.booking.normalflow.AvailabilityCalculations;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AvailabilityResultsViewModel_Factory implements Factory<AvailabilityResultsViewModel> {
  /**
   * Each provider is read only inside get and is never resolved at construction, so dependencies
   * are fetched only when a view model is requested.
   */
  private final Provider<AvailabilityCalculations> availabilityCalculationsProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private final Provider<GetAvailabilityAndRibbonUseCase> getAvailabilityAndRibbonUseCaseProvider;

  private final Provider<GetReShopAvailabilityUseCase> getReShopAvailabilityUseCaseProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  /**
   * Private, so instances come only through create. The providers are kept in the same order as
   * the view-model constructor's parameters.
   */
  private AvailabilityResultsViewModel_Factory(
      Provider<AvailabilityCalculations> availabilityCalculationsProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<GetAvailabilityAndRibbonUseCase> getAvailabilityAndRibbonUseCaseProvider,
      Provider<GetReShopAvailabilityUseCase> getReShopAvailabilityUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.availabilityCalculationsProvider = availabilityCalculationsProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.getAvailabilityAndRibbonUseCaseProvider = getAvailabilityAndRibbonUseCaseProvider;
    this.getReShopAvailabilityUseCaseProvider = getReShopAvailabilityUseCaseProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  /**
   * Resolves all six providers on every call, from left to right, and builds a new view model from
   * the results. Whether two calls share a dependency instance depends on how each provider is
   * bound. If any provider's get throws, no view model is built.
   */
  @Override
  public AvailabilityResultsViewModel get() {
    return newInstance(availabilityCalculationsProvider.get(), parameterServiceProvider.get(), ibAnalyticsManagerProvider.get(), getAvailabilityAndRibbonUseCaseProvider.get(), getReShopAvailabilityUseCaseProvider.get(), remoteConfigurationProvider.get());
  }

  /**
   * Wraps the given providers in a new factory without calling any of them.
   */
  public static AvailabilityResultsViewModel_Factory create(
      Provider<AvailabilityCalculations> availabilityCalculationsProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<GetAvailabilityAndRibbonUseCase> getAvailabilityAndRibbonUseCaseProvider,
      Provider<GetReShopAvailabilityUseCase> getReShopAvailabilityUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new AvailabilityResultsViewModel_Factory(availabilityCalculationsProvider, parameterServiceProvider, ibAnalyticsManagerProvider, getAvailabilityAndRibbonUseCaseProvider, getReShopAvailabilityUseCaseProvider, remoteConfigurationProvider);
  }

  /**
   * Argument order must match the AvailabilityResultsViewModel constructor exactly, because the
   * values are passed straight through by position. Callers that already hold the dependencies can
   * use this and skip the providers.
   */
  public static AvailabilityResultsViewModel newInstance(
      AvailabilityCalculations availabilityCalculations, ParameterService parameterService,
      IBAnalyticsManagerInterface ibAnalyticsManager,
      GetAvailabilityAndRibbonUseCase getAvailabilityAndRibbonUseCase,
      GetReShopAvailabilityUseCase getReShopAvailabilityUseCase,
      RemoteConfiguration remoteConfiguration) {
    return new AvailabilityResultsViewModel(availabilityCalculations, parameterService, ibAnalyticsManager, getAvailabilityAndRibbonUseCase, getReShopAvailabilityUseCase, remoteConfiguration);
  }
}

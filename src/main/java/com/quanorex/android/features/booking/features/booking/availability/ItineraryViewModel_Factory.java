/*
 * Supplies ItineraryViewModel instances to Dagger from five dependency providers, among them
 * ItineraryAnalytics and two itinerary use cases. create stores the providers; get resolves each
 * one once, in a fixed order, and passes the values to newInstance, which alone calls the view
 * model constructor. The factory holds nothing but these final providers.
 */
package com.quanorex.android.features.booking.features.booking.availability;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.booking.availability.usecases.GetItineraryAndRibbonUseCase;
import com.quanorex.android.domain.booking.availability.usecases.GetItineraryReturnAndRibbonUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ItineraryViewModel_Factory implements Factory<ItineraryViewModel> {
  /**
   * Providers are kept rather than values, so each view model receives what the bindings return
   * when get runs.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<ItineraryAnalytics> analyticsProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<GetItineraryAndRibbonUseCase> getItineraryAndRibbonUseCaseProvider;

  private final Provider<GetItineraryReturnAndRibbonUseCase> getItineraryReturnAndRibbonUseCaseProvider;

  private ItineraryViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<ItineraryAnalytics> analyticsProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<GetItineraryAndRibbonUseCase> getItineraryAndRibbonUseCaseProvider,
      Provider<GetItineraryReturnAndRibbonUseCase> getItineraryReturnAndRibbonUseCaseProvider) {
    // Stored without null checks, so a null provider surfaces only when get dereferences it.
    this.parameterServiceProvider = parameterServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.getItineraryAndRibbonUseCaseProvider = getItineraryAndRibbonUseCaseProvider;
    this.getItineraryReturnAndRibbonUseCaseProvider = getItineraryReturnAndRibbonUseCaseProvider;
  }

  @Override
  public ItineraryViewModel get() {
    // Resolves providers in constructor order. An exception from any provider stops construction
    // and reaches the caller. Every call makes a new view model, since nothing is cached.
    return newInstance(parameterServiceProvider.get(), analyticsProvider.get(), remoteConfigurationProvider.get(), getItineraryAndRibbonUseCaseProvider.get(), getItineraryReturnAndRibbonUseCaseProvider.get());
  }

  /**
   * Parameter order matches the constructor and newInstance, so a new dependency must be added to
   * all of them together.
   */
  public static ItineraryViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<ItineraryAnalytics> analyticsProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<GetItineraryAndRibbonUseCase> getItineraryAndRibbonUseCaseProvider,
      Provider<GetItineraryReturnAndRibbonUseCase> getItineraryReturnAndRibbonUseCaseProvider) {
    return new ItineraryViewModel_Factory(parameterServiceProvider, analyticsProvider, remoteConfigurationProvider, getItineraryAndRibbonUseCaseProvider, getItineraryReturnAndRibbonUseCaseProvider);
  }

  /**
   * Static, so a view model can be built from already resolved objects without any provider.
   */
  public static ItineraryViewModel newInstance(ParameterService parameterService,
      ItineraryAnalytics analytics, RemoteConfiguration remoteConfiguration,
      GetItineraryAndRibbonUseCase getItineraryAndRibbonUseCase,
      GetItineraryReturnAndRibbonUseCase getItineraryReturnAndRibbonUseCase) {
    return new ItineraryViewModel(parameterService, analytics, remoteConfiguration, getItineraryAndRibbonUseCase, getItineraryReturnAndRibbonUseCase);
  }
}

/*
 * Creates SummaryItineraryViewModel objects for Dagger from three providers: the parameter
 * service, the summary analytics and the fare-to-passengers use case. create() wraps the
 * providers, get() takes one value from each, and newInstance() passes them to the constructor in
 * the same order.
 */
package com.quanorex.android.features.booking.features.booking.summary;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.availability.GetFareToPassengersUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SummaryItineraryViewModel_Factory implements Factory<SummaryItineraryViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<SummaryItineraryAnalytics> analyticsProvider;

  private final Provider<GetFareToPassengersUseCase> getFareUseCaseProvider;

  private SummaryItineraryViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<SummaryItineraryAnalytics> analyticsProvider,
      Provider<GetFareToPassengersUseCase> getFareUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.getFareUseCaseProvider = getFareUseCaseProvider;
  }

  @Override
  public SummaryItineraryViewModel get() {
    // The providers are queried in constructor order on every call, so each get() builds a new
    // view model. Whether the dependencies are shared between view models depends on how their
    // providers are scoped.
    return newInstance(parameterServiceProvider.get(), analyticsProvider.get(), getFareUseCaseProvider.get());
  }

  public static SummaryItineraryViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<SummaryItineraryAnalytics> analyticsProvider,
      Provider<GetFareToPassengersUseCase> getFareUseCaseProvider) {
    return new SummaryItineraryViewModel_Factory(parameterServiceProvider, analyticsProvider, getFareUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build the view model without
   * a factory or providers.
   */
  public static SummaryItineraryViewModel newInstance(ParameterService parameterService,
      SummaryItineraryAnalytics analytics, GetFareToPassengersUseCase getFareUseCase) {
    return new SummaryItineraryViewModel(parameterService, analytics, getFareUseCase);
  }
}

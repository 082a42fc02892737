/*
 * Supplies SeatMapViewModel instances for Dagger from three stored providers: parameter storage,
 * the add-ancillary use case and seat-map analytics. Each get() call takes one value from every
 * provider and passes them to newInstance in constructor order, so every call builds a new view
 * model.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.android.features.ancillaries.screen.seat.SeatMapAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SeatMapViewModel_Factory implements Factory<SeatMapViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

  private final Provider<SeatMapAnalytics> seatMapAnalyticsProvider;

  private SeatMapViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider,
      Provider<SeatMapAnalytics> seatMapAnalyticsProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.addAncillaryUseCaseProvider = addAncillaryUseCaseProvider;
    this.seatMapAnalyticsProvider = seatMapAnalyticsProvider;
  }

  @Override
  public SeatMapViewModel get() {
    // The providers are asked in the constructor's parameter order. Whether each provider returns
    // a shared object or a new one depends on its own binding, not on this factory.
    return newInstance(parameterServiceProvider.get(), addAncillaryUseCaseProvider.get(), seatMapAnalyticsProvider.get());
  }

  public static SeatMapViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider,
      Provider<SeatMapAnalytics> seatMapAnalyticsProvider) {
    return new SeatMapViewModel_Factory(parameterServiceProvider, addAncillaryUseCaseProvider, seatMapAnalyticsProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the view model without going
   * through providers.
   */
  public static SeatMapViewModel newInstance(ParameterService parameterService,
      AddAncillaryUseCase addAncillaryUseCase, SeatMapAnalytics seatMapAnalytics) {
    return new SeatMapViewModel(parameterService, addAncillaryUseCase, seatMapAnalytics);
  }
}

/*
 * Supplies PassengerSeatAssignmentViewModel instances for Dagger. The factory stores six
 * providers: parameter storage, localization helpers, seat-assignment calculations, the seat-map
 * use case, the ancillary-summary use case and seat-map analytics. Each get() call takes one value
 * from every provider and passes them to newInstance in constructor order, so every call builds a
 * new view model. SeatMapViewModel_Factory also asks for the same SeatMapAnalytics type, so both
 * view models depend on one analytics binding. create() is the only way to make the factory
 * because its constructor is private.
 */
package com.quanorex.android.features.ancillaries.screen.seat.selector;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.domain.common.useCases.ancillary.GetAncillarySummaryUseCase;
import com.quanorex.android.domain.common.useCases.seat.GetSeatMapUseCase;
import com.quanorex.android.features.ancillaries.screen.seat.SeatMapAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassengerSeatAssignmentViewModel_Factory implements Factory<PassengerSeatAssignmentViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<PassengerSeatAssignmentCalculations> calculationsProvider;

  private final Provider<GetSeatMapUseCase> getSeatMapUseCaseProvider;

  /**
   * Holds the provider for the ancillary-summary use case, which is passed fifth to the
   * constructor.
   */
  private final Provider<GetAncillarySummaryUseCase> getAncillariesSummaryUseCaseProvider;

  private final Provider<SeatMapAnalytics> seatMapAnalyticsProvider;

  private PassengerSeatAssignmentViewModel_Factory(
      Provider<ParameterService> parameterServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<PassengerSeatAssignmentCalculations> calculationsProvider,
      Provider<GetSeatMapUseCase> getSeatMapUseCaseProvider,
      Provider<GetAncillarySummaryUseCase> getAncillariesSummaryUseCaseProvider,
      Provider<SeatMapAnalytics> seatMapAnalyticsProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.calculationsProvider = calculationsProvider;
    this.getSeatMapUseCaseProvider = getSeatMapUseCaseProvider;
    this.getAncillariesSummaryUseCaseProvider = getAncillariesSummaryUseCaseProvider;
    this.seatMapAnalyticsProvider = seatMapAnalyticsProvider;
  }

  @Override
  public PassengerSeatAssignmentViewModel get() {
    // The providers are queried left to right. If one throws, construction stops before the rest
    // are asked, and no view model is returned.
    return newInstance(parameterServiceProvider.get(), localizationUtilsProvider.get(), calculationsProvider.get(), getSeatMapUseCaseProvider.get(), getAncillariesSummaryUseCaseProvider.get(), seatMapAnalyticsProvider.get());
  }

  /**
   * Callers must pass the six providers in the order of the view-model constructor. The providers
   * are only stored here and are not resolved until get() runs.
   */
  public static PassengerSeatAssignmentViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<PassengerSeatAssignmentCalculations> calculationsProvider,
      Provider<GetSeatMapUseCase> getSeatMapUseCaseProvider,
      Provider<GetAncillarySummaryUseCase> getAncillariesSummaryUseCaseProvider,
      Provider<SeatMapAnalytics> seatMapAnalyticsProvider) {
    return new PassengerSeatAssignmentViewModel_Factory(parameterServiceProvider, localizationUtilsProvider, calculationsProvider, getSeatMapUseCaseProvider, getAncillariesSummaryUseCaseProvider, seatMapAnalyticsProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved. get() calls this
   * method after resolving each provider.
   */
  public static PassengerSeatAssignmentViewModel newInstance(ParameterService parameterService,
      LocalizationUtils localizationUtils, PassengerSeatAssignmentCalculations calculations,
      GetSeatMapUseCase getSeatMapUseCase,
      GetAncillarySummaryUseCase getAncillariesSummaryUseCase, SeatMapAnalytics seatMapAnalytics) {
    return new PassengerSeatAssignmentViewModel(parameterService, localizationUtils, calculations, getSeatMapUseCase, getAncillariesSummaryUseCase, seatMapAnalytics);
  }
}

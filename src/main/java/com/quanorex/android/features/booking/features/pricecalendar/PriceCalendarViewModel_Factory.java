/*
 * Builds PriceCalendarViewModel objects from four dependency providers: the price-calendar info
 * use case, the UI state builder, the parameter service and the calendar analytics manager. create
 * stores the providers, and get resolves each one and hands the values to newInstance, which calls
 * the view model constructor with them in the same order. The constructor is private, so create is
 * the only way to obtain a factory.
 */
package com.quanorex.android.features.booking.features.pricecalendar;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.booking.pricecalendar.usecases.GetPriceCalendarInfoUseCase;
import com.quanorex.android.features.booking.features.pricecalendar.model.PriceCalendarUiStateBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PriceCalendarViewModel_Factory implements Factory<PriceCalendarViewModel> {
  /**
   * Field names follow the constructor parameters. This one holds the use case that the view model
   * receives as its first argument.
   */
  private final Provider<GetPriceCalendarInfoUseCase> getCalendarPricesUseCaseProvider;

  private final Provider<PriceCalendarUiStateBuilder> priceCalendarUiStateBuilderProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<CalendarAnalyticsManager> analyticsManagerProvider;

  private PriceCalendarViewModel_Factory(
      Provider<GetPriceCalendarInfoUseCase> getCalendarPricesUseCaseProvider,
      Provider<PriceCalendarUiStateBuilder> priceCalendarUiStateBuilderProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<CalendarAnalyticsManager> analyticsManagerProvider) {
    this.getCalendarPricesUseCaseProvider = getCalendarPricesUseCaseProvider;
    this.priceCalendarUiStateBuilderProvider = priceCalendarUiStateBuilderProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PriceCalendarViewModel get() {
    // Each call resolves all four providers and constructs a new view model. Nothing is cached in
    // this factory.
    return newInstance(getCalendarPricesUseCaseProvider.get(), priceCalendarUiStateBuilderProvider.get(), parameterServiceProvider.get(), analyticsManagerProvider.get());
  }

  public static PriceCalendarViewModel_Factory create(
      Provider<GetPriceCalendarInfoUseCase> getCalendarPricesUseCaseProvider,
      Provider<PriceCalendarUiStateBuilder> priceCalendarUiStateBuilderProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<CalendarAnalyticsManager> analyticsManagerProvider) {
    return new PriceCalendarViewModel_Factory(getCalendarPricesUseCaseProvider, priceCalendarUiStateBuilderProvider, parameterServiceProvider, analyticsManagerProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the view model directly, without
   * going through providers.
   */
  public static PriceCalendarViewModel newInstance(
      GetPriceCalendarInfoUseCase getCalendarPricesUseCase,
      PriceCalendarUiStateBuilder priceCalendarUiStateBuilder, ParameterService parameterService,
      CalendarAnalyticsManager analyticsManager) {
    return new PriceCalendarViewModel(getCalendarPricesUseCase, priceCalendarUiStateBuilder, parameterService, analyticsManager);
  }
}

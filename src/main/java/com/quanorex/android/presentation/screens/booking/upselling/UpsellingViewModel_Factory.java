/*
 * Supplies UpsellingViewModel instances to Dagger from five Providers: parameter service,
 * upselling analytics, availability calculations, the re-shop summary use case and the upselling
 * mapper. create() wraps the providers in a factory. get() resolves all five in a fixed order and
 * hands them to newInstance, which calls the view model constructor directly, so that path also
 * works without Dagger.
 */
package com.quanorex.android.presentation.screens.booking.upselling;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.mmb.flightchange.usecases.GetReShopSummaryInfoUseCase;
import com.quanorex.android.presentation.screens.booking.normalflow.AvailabilityCalculations;
import com.quanorex.android.presentation.screens.booking.upselling.mappers.UpsellingMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpsellingViewModel_Factory implements Factory<UpsellingViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<UpsellingAnalytics> upsellingAnalyticsProvider;

  private final Provider<AvailabilityCalculations> availabilityCalculationsProvider;

  private final Provider<GetReShopSummaryInfoUseCase> getReShopSummaryInfoUseCaseProvider;

  /**
   * The mapper is the last constructor argument, and the field order here follows the
   * constructor's parameter order.
   */
  private final Provider<UpsellingMapper> upsellingMapperProvider;

  private UpsellingViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<UpsellingAnalytics> upsellingAnalyticsProvider,
      Provider<AvailabilityCalculations> availabilityCalculationsProvider,
      Provider<GetReShopSummaryInfoUseCase> getReShopSummaryInfoUseCaseProvider,
      Provider<UpsellingMapper> upsellingMapperProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.upsellingAnalyticsProvider = upsellingAnalyticsProvider;
    this.availabilityCalculationsProvider = availabilityCalculationsProvider;
    this.getReShopSummaryInfoUseCaseProvider = getReShopSummaryInfoUseCaseProvider;
    this.upsellingMapperProvider = upsellingMapperProvider;
  }

  @Override
  public UpsellingViewModel get() {
    // Each call asks every provider again and builds a new view model, so calling get() twice
    // yields two distinct instances. The argument order must match the UpsellingViewModel
    // constructor.
    return newInstance(parameterServiceProvider.get(), upsellingAnalyticsProvider.get(), availabilityCalculationsProvider.get(), getReShopSummaryInfoUseCaseProvider.get(), upsellingMapperProvider.get());
  }

  /**
   * Static entry point used instead of the private constructor. It keeps no state beyond the
   * providers passed in.
   */
  public static UpsellingViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<UpsellingAnalytics> upsellingAnalyticsProvider,
      Provider<AvailabilityCalculations> availabilityCalculationsProvider,
      Provider<GetReShopSummaryInfoUseCase> getReShopSummaryInfoUseCaseProvider,
      Provider<UpsellingMapper> upsellingMapperProvider) {
    return new UpsellingViewModel_Factory(parameterServiceProvider, upsellingAnalyticsProvider, availabilityCalculationsProvider, getReShopSummaryInfoUseCaseProvider, upsellingMapperProvider);
  }

  /**
   * Takes dependencies that are already resolved, so other code can build the view model without
   * providers.
   */
  public static UpsellingViewModel newInstance(ParameterService parameterService,
      UpsellingAnalytics upsellingAnalytics, AvailabilityCalculations availabilityCalculations,
      GetReShopSummaryInfoUseCase getReShopSummaryInfoUseCase, UpsellingMapper upsellingMapper) {
    return new UpsellingViewModel(parameterService, upsellingAnalytics, availabilityCalculations, getReShopSummaryInfoUseCase, upsellingMapper);
  }
}

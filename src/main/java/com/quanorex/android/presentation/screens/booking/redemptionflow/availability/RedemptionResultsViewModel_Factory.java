/*
 * Builds RedemptionResultsViewModel objects for Dagger from nine providers. They cover redemption
 * calculations, stored parameters, three redemption use cases (redemption, availability and fare),
 * user info, analytics, upselling analytics and an upselling mapper. The constructor is private,
 * so create is the only way to obtain a factory, and each provider is kept in a final field. Each
 * get reads all nine providers and forwards the values to newInstance, which passes them to the
 * view model constructor in the same order. The Hilt modules in this package key the same view
 * model class into the view model map.
 */
package com.quanorex.android.presentation.screens.booking.redemptionflow.availability;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.availability.GetRedemptionAvailabilityUseCase;
import com.quanorex.android.domain.common.useCases.availability.GetRedemptionUseCase;
import com.quanorex.android.domain.common.useCases.fare.GetRedemptionFareUseCase;
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase;
import com.quanorex.android.presentation.screens.booking.redemptionflow.RedemptionCalculations;
import com.quanorex.android.presentation.screens.booking.upselling.UpsellingAnalytics;
import com.quanorex.android.presentation.screens.booking.upselling.mappers.UpsellingMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RedemptionResultsViewModel_Factory implements Factory<RedemptionResultsViewModel> {
  /**
   * Each provider field is final and set once in the constructor. get reads the providers on every
   * call rather than caching the values.
   */
  private final Provider<RedemptionCalculations> redemptionCalculationsProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<GetRedemptionUseCase> getRedemptionUseCaseProvider;

  private final Provider<GetRedemptionAvailabilityUseCase> getRedemptionAvailabilityUseCaseProvider;

  private final Provider<GetRedemptionFareUseCase> getRedemptionFareUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  /**
   * Typed on the analytics interface rather than a concrete class, so any implementation bound to
   * IBAnalyticsManagerInterface is accepted.
   */
  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private final Provider<UpsellingAnalytics> upsellingAnalyticsProvider;

  private final Provider<UpsellingMapper> upsellingMapperProvider;

  /**
   * Each parameter wraps a distinct element type, so a wrong order among the providers fails to
   * compile rather than silently swapping dependencies.
   */
  private RedemptionResultsViewModel_Factory(
      Provider<RedemptionCalculations> redemptionCalculationsProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetRedemptionUseCase> getRedemptionUseCaseProvider,
      Provider<GetRedemptionAvailabilityUseCase> getRedemptionAvailabilityUseCaseProvider,
      Provider<GetRedemptionFareUseCase> getRedemptionFareUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<UpsellingAnalytics> upsellingAnalyticsProvider,
      Provider<UpsellingMapper> upsellingMapperProvider) {
    this.redemptionCalculationsProvider = redemptionCalculationsProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.getRedemptionUseCaseProvider = getRedemptionUseCaseProvider;
    this.getRedemptionAvailabilityUseCaseProvider = getRedemptionAvailabilityUseCaseProvider;
    this.getRedemptionFareUseCaseProvider = getRedemptionFareUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.upsellingAnalyticsProvider = upsellingAnalyticsProvider;
    this.upsellingMapperProvider = upsellingMapperProvider;
  }

  @Override
  public RedemptionResultsViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order, starting with RedemptionCalculations and ending with UpsellingMapper. The order of
    // the values must match the newInstance signature.
    return newInstance(redemptionCalculationsProvider.get(), parameterServiceProvider.get(), getRedemptionUseCaseProvider.get(), getRedemptionAvailabilityUseCaseProvider.get(), getRedemptionFareUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), ibAnalyticsManagerProvider.get(), upsellingAnalyticsProvider.get(), upsellingMapperProvider.get());
  }

  /**
   * Static entry point that wires the factory; it only passes the nine providers to the private
   * constructor.
   */
  public static RedemptionResultsViewModel_Factory create(
      Provider<RedemptionCalculations> redemptionCalculationsProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetRedemptionUseCase> getRedemptionUseCaseProvider,
      Provider<GetRedemptionAvailabilityUseCase> getRedemptionAvailabilityUseCaseProvider,
      Provider<GetRedemptionFareUseCase> getRedemptionFareUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<UpsellingAnalytics> upsellingAnalyticsProvider,
      Provider<UpsellingMapper> upsellingMapperProvider) {
    return new RedemptionResultsViewModel_Factory(redemptionCalculationsProvider, parameterServiceProvider, getRedemptionUseCaseProvider, getRedemptionAvailabilityUseCaseProvider, getRedemptionFareUseCaseProvider, getUserInfoUseCaseProvider, ibAnalyticsManagerProvider, upsellingAnalyticsProvider, upsellingMapperProvider);
  }

  /**
   * Takes resolved instances instead of providers, so a caller can build the view model from
   * dependencies it already holds.
   */
  public static RedemptionResultsViewModel newInstance(
      RedemptionCalculations redemptionCalculations, ParameterService parameterService,
      GetRedemptionUseCase getRedemptionUseCase,
      GetRedemptionAvailabilityUseCase getRedemptionAvailabilityUseCase,
      GetRedemptionFareUseCase getRedemptionFareUseCase, GetUserInfoUseCase getUserInfoUseCase,
      IBAnalyticsManagerInterface ibAnalyticsManager, UpsellingAnalytics upsellingAnalytics,
      UpsellingMapper upsellingMapper) {
    return new RedemptionResultsViewModel(redemptionCalculations, parameterService, getRedemptionUseCase, getRedemptionAvailabilityUseCase, getRedemptionFareUseCase, getUserInfoUseCase, ibAnalyticsManager, upsellingAnalytics, upsellingMapper);
  }
}

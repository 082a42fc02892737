/*
 * Builds AvailabilitySummaryViewModel instances for Dagger from five dependency providers. One of
 * those providers yields AvailabilitySummaryAnalytics, the type that
 * AvailabilitySummaryAnalytics_Factory builds. create stores the providers, get resolves them and
 * calls newInstance, and newInstance invokes the view-model constructor directly.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.summary;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.availability.GetFareToPassengersUseCase;
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AvailabilitySummaryViewModel_Factory implements Factory<AvailabilitySummaryViewModel> {
  /**
   * The providers are final, set once, and read only in get, so no dependency is resolved until a
   * view model is requested.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<AvailabilitySummaryAnalytics> availabilitySummaryAnalyticsProvider;

  private final Provider<GetFareToPassengersUseCase> getFareUseCaseProvider;

  private final Provider<CheckUserIsLoggedUseCase> checkUserIsLoggedUseCaseProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  /**
   * Private, so instances come only through create. The providers are stored in the same order as
   * the constructor parameters of the view model.
   */
  private AvailabilitySummaryViewModel_Factory(
      Provider<ParameterService> parameterServiceProvider,
      Provider<AvailabilitySummaryAnalytics> availabilitySummaryAnalyticsProvider,
      Provider<GetFareToPassengersUseCase> getFareUseCaseProvider,
      Provider<CheckUserIsLoggedUseCase> checkUserIsLoggedUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.availabilitySummaryAnalyticsProvider = availabilitySummaryAnalyticsProvider;
    this.getFareUseCaseProvider = getFareUseCaseProvider;
    this.checkUserIsLoggedUseCaseProvider = checkUserIsLoggedUseCaseProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  /**
   * Resolves all five providers on each call, from left to right, and builds a fresh view model.
   * If any provider's get throws, nothing is returned. Whether instances are shared across calls
   * depends on each provider's binding.
   */
  @Override
  public AvailabilitySummaryViewModel get() {
    return newInstance(parameterServiceProvider.get(), availabilitySummaryAnalyticsProvider.get(), getFareUseCaseProvider.get(), checkUserIsLoggedUseCaseProvider.get(), ibAnalyticsManagerProvider.get());
  }

  /**
   * Wraps the providers in a new factory without resolving them.
   */
  public static AvailabilitySummaryViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<AvailabilitySummaryAnalytics> availabilitySummaryAnalyticsProvider,
      Provider<GetFareToPassengersUseCase> getFareUseCaseProvider,
      Provider<CheckUserIsLoggedUseCase> checkUserIsLoggedUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    return new AvailabilitySummaryViewModel_Factory(parameterServiceProvider, availabilitySummaryAnalyticsProvider, getFareUseCaseProvider, checkUserIsLoggedUseCaseProvider, ibAnalyticsManagerProvider);
  }

  /**
   * Arguments go straight to the AvailabilitySummaryViewModel constructor by position, so this
   * order must stay in step with it.
   */
  public static AvailabilitySummaryViewModel newInstance(ParameterService parameterService,
      AvailabilitySummaryAnalytics availabilitySummaryAnalytics,
      GetFareToPassengersUseCase getFareUseCase, CheckUserIsLoggedUseCase checkUserIsLoggedUseCase,
      IBAnalyticsManagerInterface ibAnalyticsManager) {
    return new AvailabilitySummaryViewModel(parameterService, availabilitySummaryAnalytics, getFareUseCase, checkUserIsLoggedUseCase, ibAnalyticsManager);
  }
}

/*
 * Builds FlexibilityViewModel instances for Dagger. On each get() call the three stored providers
 * are asked for an AddAncillaryUseCase, a FlexibilityAnalytics and a ParameterService. These are
 * passed through newInstance to the view model's constructor in that order. Callers obtain the
 * factory through create, because the constructor is private.
 */
package com.quanorex.android.features.ancillaries.screen.flexibility;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.ancillary.AddAncillaryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlexibilityViewModel_Factory implements Factory<FlexibilityViewModel> {
  private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

  private final Provider<FlexibilityAnalytics> flexibilityAnalyticsProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private FlexibilityViewModel_Factory(Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider,
      Provider<FlexibilityAnalytics> flexibilityAnalyticsProvider,
      Provider<ParameterService> parameterServiceProvider) {
    this.addAncillaryUseCaseProvider = addAncillaryUseCaseProvider;
    this.flexibilityAnalyticsProvider = flexibilityAnalyticsProvider;
    this.parameterServiceProvider = parameterServiceProvider;
  }

  @Override
  public FlexibilityViewModel get() {
    // The providers are read left to right in the order newInstance expects: use case, analytics,
    // then parameter service. All three types differ, so a swapped argument fails to compile
    // rather than miswiring.
    return newInstance(addAncillaryUseCaseProvider.get(), flexibilityAnalyticsProvider.get(), parameterServiceProvider.get());
  }

  public static FlexibilityViewModel_Factory create(
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider,
      Provider<FlexibilityAnalytics> flexibilityAnalyticsProvider,
      Provider<ParameterService> parameterServiceProvider) {
    return new FlexibilityViewModel_Factory(addAncillaryUseCaseProvider, flexibilityAnalyticsProvider, parameterServiceProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without going through any
   * provider.
   */
  public static FlexibilityViewModel newInstance(AddAncillaryUseCase addAncillaryUseCase,
      FlexibilityAnalytics flexibilityAnalytics, ParameterService parameterService) {
    return new FlexibilityViewModel(addAncillaryUseCase, flexibilityAnalytics, parameterService);
  }
}

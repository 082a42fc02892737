/*
 * Supplies BaggageTrackingViewModel to Dagger from four dependencies: the parameter service, the
 * baggage tracking info use case, the state mapper and the analytics object. Each is held as a
 * provider and resolved only inside get(), which forwards the four results to newInstance and from
 * there to the constructor.
 */
package com.quanorex.android.features.mmb.features.baggageTracking;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.baggageTracking.GetBaggageTrackingInfoUseCase;
import com.quanorex.android.features.mmb.features.baggageTracking.mapper.BaggageTrackingStateMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BaggageTrackingViewModel_Factory implements Factory<BaggageTrackingViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<GetBaggageTrackingInfoUseCase> getBaggageTrackingInfoUseCaseProvider;

  private final Provider<BaggageTrackingStateMapper> baggageTrackingStateMapperProvider;

  private final Provider<BaggageTrackingAnalytics> baggageTrackingAnalyticsProvider;

  /**
   * Only stores the four providers without calling them, so building the factory creates none of
   * the dependencies.
   */
  private BaggageTrackingViewModel_Factory(
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetBaggageTrackingInfoUseCase> getBaggageTrackingInfoUseCaseProvider,
      Provider<BaggageTrackingStateMapper> baggageTrackingStateMapperProvider,
      Provider<BaggageTrackingAnalytics> baggageTrackingAnalyticsProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.getBaggageTrackingInfoUseCaseProvider = getBaggageTrackingInfoUseCaseProvider;
    this.baggageTrackingStateMapperProvider = baggageTrackingStateMapperProvider;
    this.baggageTrackingAnalyticsProvider = baggageTrackingAnalyticsProvider;
  }

  @Override
  public BaggageTrackingViewModel get() {
    // Providers are resolved left to right in constructor-argument order, once per call. If one
    // throws, creation stops before the view model exists; otherwise each call yields a new view
    // model.
    return newInstance(parameterServiceProvider.get(), getBaggageTrackingInfoUseCaseProvider.get(), baggageTrackingStateMapperProvider.get(), baggageTrackingAnalyticsProvider.get());
  }

  /**
   * Wraps the four providers exactly as given; none is checked for null here.
   */
  public static BaggageTrackingViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetBaggageTrackingInfoUseCase> getBaggageTrackingInfoUseCaseProvider,
      Provider<BaggageTrackingStateMapper> baggageTrackingStateMapperProvider,
      Provider<BaggageTrackingAnalytics> baggageTrackingAnalyticsProvider) {
    return new BaggageTrackingViewModel_Factory(parameterServiceProvider, getBaggageTrackingInfoUseCaseProvider, baggageTrackingStateMapperProvider, baggageTrackingAnalyticsProvider);
  }

  /**
   * Takes already-resolved dependencies, letting callers build the view model without providers;
   * the argument order matches the BaggageTrackingViewModel constructor.
   */
  public static BaggageTrackingViewModel newInstance(ParameterService parameterService,
      GetBaggageTrackingInfoUseCase getBaggageTrackingInfoUseCase,
      BaggageTrackingStateMapper baggageTrackingStateMapper,
      BaggageTrackingAnalytics baggageTrackingAnalytics) {
    return new BaggageTrackingViewModel(parameterService, getBaggageTrackingInfoUseCase, baggageTrackingStateMapper, baggageTrackingAnalytics);
  }
}

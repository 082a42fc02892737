/*
 * Builds the baggage-tracking view model from a parameter service and a use case that fetches
 * tracking information. The constructor and create keep the two providers unresolved. get resolves
 * both, parameter service first, and passes them to newInstance, which calls the view model
 * constructor.
 */
package com.quanorex.android.presentation.screens.mmb.baggageTracking;

import com.quanorex.android.common.storage.ParameterService;
import com.quanorex.android.domain.useCases.baggageTracking.GetBaggageTrackingInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaggageTrackingViewModel_Factory implements Factory<BaggageTrackingViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<GetBaggageTrackingInfoUseCase> getBaggageTrackingInfoUseCaseProvider;

  public BaggageTrackingViewModel_Factory(
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetBaggageTrackingInfoUseCase> getBaggageTrackingInfoUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.getBaggageTrackingInfoUseCaseProvider = getBaggageTrackingInfoUseCaseProvider;
  }

  @Override
  public BaggageTrackingViewModel get() {
    // Resolves both providers on every call, so each call returns a separate view model even if
    // the dependencies themselves are shared.
    return newInstance(parameterServiceProvider.get(), getBaggageTrackingInfoUseCaseProvider.get());
  }

  public static BaggageTrackingViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetBaggageTrackingInfoUseCase> getBaggageTrackingInfoUseCaseProvider) {
    return new BaggageTrackingViewModel_Factory(parameterServiceProvider, getBaggageTrackingInfoUseCaseProvider);
  }

  /**
   * Accepts resolved dependencies directly, building the view model without providers.
   */
  public static BaggageTrackingViewModel newInstance(ParameterService parameterService,
      GetBaggageTrackingInfoUseCase getBaggageTrackingInfoUseCase) {
    return new BaggageTrackingViewModel(parameterService, getBaggageTrackingInfoUseCase);
  }
}

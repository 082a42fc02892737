/*
 * Dagger factory for AircheckFormsViewModel, which has two dependencies: a ParameterService and a
 * GetDigitalBoardingUseCase. create stores both providers without calling them. Each get asks the
 * providers, parameter service first, and passes the results to newInstance, which calls the
 * constructor in that same order. Unlike the dependency-free factories, which share one instance,
 * each create call makes a new factory.
 */
package com.quanorex.android.presentation.screens.mmb;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.checkin.GetDigitalBoardingUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AircheckFormsViewModel_Factory implements Factory<AircheckFormsViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<GetDigitalBoardingUseCase> getDigitalBoardingUseCaseProvider;

  private AircheckFormsViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<GetDigitalBoardingUseCase> getDigitalBoardingUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.getDigitalBoardingUseCaseProvider = getDigitalBoardingUseCaseProvider;
  }

  /**
   * Each call yields a new view model. Nothing here caches or checks the values the providers
   * return.
   */
  @Override
  public AircheckFormsViewModel get() {
    return newInstance(parameterServiceProvider.get(), getDigitalBoardingUseCaseProvider.get());
  }

  public static AircheckFormsViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetDigitalBoardingUseCase> getDigitalBoardingUseCaseProvider) {
    return new AircheckFormsViewModel_Factory(parameterServiceProvider, getDigitalBoardingUseCaseProvider);
  }

  public static AircheckFormsViewModel newInstance(ParameterService parameterService,
      GetDigitalBoardingUseCase getDigitalBoardingUseCase) {
    return new AircheckFormsViewModel(parameterService, getDigitalBoardingUseCase);
  }
}

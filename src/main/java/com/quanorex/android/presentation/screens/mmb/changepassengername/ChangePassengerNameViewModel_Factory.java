/*
 * Builds ChangePassengerNameViewModel instances for dependency injection. The two providers
 * captured by create are queried on each get(), and their results go through newInstance to the
 * view-model constructor, so every get() yields a new view model.
 */
package com.quanorex.android.presentation.screens.mmb.changepassengername;

import com.quanorex.android.common.storage.ParameterService;
import com.quanorex.android.domain.useCases.order.ChangeOrderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePassengerNameViewModel_Factory implements Factory<ChangePassengerNameViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<ChangeOrderUseCase> changeOrderUseCaseProvider;

  public ChangePassengerNameViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<ChangeOrderUseCase> changeOrderUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.changeOrderUseCaseProvider = changeOrderUseCaseProvider;
  }

  @Override
  public ChangePassengerNameViewModel get() {
    // Arguments are evaluated left to right, so the parameter-service provider is queried before
    // the change-order use case provider, once each per call.
    return newInstance(parameterServiceProvider.get(), changeOrderUseCaseProvider.get());
  }

  public static ChangePassengerNameViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<ChangeOrderUseCase> changeOrderUseCaseProvider) {
    return new ChangePassengerNameViewModel_Factory(parameterServiceProvider, changeOrderUseCaseProvider);
  }

  public static ChangePassengerNameViewModel newInstance(ParameterService parameterService,
      ChangeOrderUseCase changeOrderUseCase) {
    return new ChangePassengerNameViewModel(parameterService, changeOrderUseCase);
  }
}

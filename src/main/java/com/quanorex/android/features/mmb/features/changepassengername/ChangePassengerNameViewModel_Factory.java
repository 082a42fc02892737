/*
 * Builds ChangePassengerNameViewModel for Dagger from a ParameterService Provider and a
 * ChangePassengerNameInOrderUseCase Provider. get reads both and passes them to newInstance,
 * create wraps given Providers in a new factory, and newInstance builds the view model from plain
 * values.
 */
package com.quanorex.android.features.mmb.features.changepassengername;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.order.ChangePassengerNameInOrderUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangePassengerNameViewModel_Factory implements Factory<ChangePassengerNameViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<ChangePassengerNameInOrderUseCase> changePassengerNameInOrderUseCaseProvider;

  private ChangePassengerNameViewModel_Factory(
      Provider<ParameterService> parameterServiceProvider,
      Provider<ChangePassengerNameInOrderUseCase> changePassengerNameInOrderUseCaseProvider) {
    // Providers are kept as given, with no null checks, and are read only when get runs.
    this.parameterServiceProvider = parameterServiceProvider;
    this.changePassengerNameInOrderUseCaseProvider = changePassengerNameInOrderUseCaseProvider;
  }

  @Override
  public ChangePassengerNameViewModel get() {
    // Reads the parameter service first, then the use case, matching newInstance's parameter
    // order; each call asks both Providers again.
    return newInstance(parameterServiceProvider.get(), changePassengerNameInOrderUseCaseProvider.get());
  }

  public static ChangePassengerNameViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<ChangePassengerNameInOrderUseCase> changePassengerNameInOrderUseCaseProvider) {
    return new ChangePassengerNameViewModel_Factory(parameterServiceProvider, changePassengerNameInOrderUseCaseProvider);
  }

  public static ChangePassengerNameViewModel newInstance(ParameterService parameterService,
      ChangePassengerNameInOrderUseCase changePassengerNameInOrderUseCase) {
    // Both values go to the constructor unchanged.
    return new ChangePassengerNameViewModel(parameterService, changePassengerNameInOrderUseCase);
  }
}

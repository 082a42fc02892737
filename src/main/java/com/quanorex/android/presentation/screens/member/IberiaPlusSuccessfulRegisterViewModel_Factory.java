/*
 * Builds the successful-registration view model, whose only dependency is a parameter service. The
 * constructor and create store the provider, and get resolves it and hands the result to
 * newInstance.
 */
package com.quanorex.android.presentation.screens.member;

import com.quanorex.android.common.storage.ParameterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IberiaPlusSuccessfulRegisterViewModel_Factory implements Factory<IberiaPlusSuccessfulRegisterViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  public IberiaPlusSuccessfulRegisterViewModel_Factory(
      Provider<ParameterService> parameterServiceProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
  }

  @Override
  public IberiaPlusSuccessfulRegisterViewModel get() {
    // The provider is resolved on each call, so every call produces a new view model instance.
    return newInstance(parameterServiceProvider.get());
  }

  public static IberiaPlusSuccessfulRegisterViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider) {
    return new IberiaPlusSuccessfulRegisterViewModel_Factory(parameterServiceProvider);
  }

  /**
   * Takes an already resolved service, so no provider is involved.
   */
  public static IberiaPlusSuccessfulRegisterViewModel newInstance(
      ParameterService parameterService) {
    return new IberiaPlusSuccessfulRegisterViewModel(parameterService);
  }
}

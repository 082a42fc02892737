/*
 * Builds PaymentWebviewViewModel for Dagger from a ParameterService provider and a
 * SavedStateHandle provider. create() stores both, and get() resolves them in that order and
 * passes the values to newInstance(), so each get() yields a new view model.
 */
package com.quanorex.android.features.payment.screens.paymentwebview;

import androidx.lifecycle.SavedStateHandle;

import com.quanorex.android.common.common.storage.ParameterService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentWebviewViewModel_Factory implements Factory<PaymentWebviewViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The constructor is private, so create() is the only way to obtain this factory. It calls
   * neither provider.
   */
  private PaymentWebviewViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PaymentWebviewViewModel get() {
    return newInstance(parameterServiceProvider.get(), savedStateHandleProvider.get());
  }

  public static PaymentWebviewViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PaymentWebviewViewModel_Factory(parameterServiceProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from resolved values. The two parameters have distinct types,
   * so an order mismatch with the view model constructor fails to compile.
   */
  public static PaymentWebviewViewModel newInstance(ParameterService parameterService,
      SavedStateHandle savedStateHandle) {
    return new PaymentWebviewViewModel(parameterService, savedStateHandle);
  }
}

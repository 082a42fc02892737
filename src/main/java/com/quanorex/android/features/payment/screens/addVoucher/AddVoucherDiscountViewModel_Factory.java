/*
 * Supplies AddVoucherDiscountViewModel instances to Dagger from four providers: the voucher use
 * case, the analytics manager, the parameter service and the saved-state handle. create wraps the
 * providers in a factory. Each get() then pulls one value from every provider and hands them to
 * newInstance, which calls the view model constructor.
 */
package com.quanorex.android.features.payment.screens.addVoucher;

import androidx.lifecycle.SavedStateHandle;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.order.SendVoucherUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddVoucherDiscountViewModel_Factory implements Factory<AddVoucherDiscountViewModel> {
  private final Provider<SendVoucherUseCase> sendVoucherUseCaseProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so a factory is obtained only through create.
   */
  private AddVoucherDiscountViewModel_Factory(
      Provider<SendVoucherUseCase> sendVoucherUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sendVoucherUseCaseProvider = sendVoucherUseCaseProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddVoucherDiscountViewModel get() {
    // All four providers are read on every call, in constructor-argument order, so each get()
    // builds a new view model. Whether the dependencies themselves are shared between view models
    // depends on how each provider was bound.
    return newInstance(sendVoucherUseCaseProvider.get(), ibAnalyticsManagerProvider.get(), parameterServiceProvider.get(), savedStateHandleProvider.get());
  }

  public static AddVoucherDiscountViewModel_Factory create(
      Provider<SendVoucherUseCase> sendVoucherUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddVoucherDiscountViewModel_Factory(sendVoucherUseCaseProvider, ibAnalyticsManagerProvider, parameterServiceProvider, savedStateHandleProvider);
  }

  /**
   * Can be called directly by code that already holds the four dependencies, bypassing the
   * providers. Argument order must match the view model constructor.
   */
  public static AddVoucherDiscountViewModel newInstance(SendVoucherUseCase sendVoucherUseCase,
      IBAnalyticsManagerInterface ibAnalyticsManager, ParameterService parameterService,
      SavedStateHandle savedStateHandle) {
    return new AddVoucherDiscountViewModel(sendVoucherUseCase, ibAnalyticsManager, parameterService, savedStateHandle);
  }
}

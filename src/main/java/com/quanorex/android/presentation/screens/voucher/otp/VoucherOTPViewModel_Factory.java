/*
 * Builds VoucherOTPViewModel instances for Dagger from five providers held by the factory. create
 * wraps the providers in a new factory, and each get call asks every provider for a value in
 * constructor order and passes them to newInstance, which calls the constructor directly. Nothing
 * is cached here, so whether a dependency is new or shared on each call depends only on how its
 * provider is bound.
 */
package com.quanorex.android.presentation.screens.voucher.otp;

import androidx.lifecycle.SavedStateHandle;

import com.quanorex.android.common.common.navigation.AppNavigator;
import com.quanorex.android.domain.common.useCases.order.ApplyVoucherUseCase;
import com.quanorex.android.domain.common.useCases.order.SendVoucherUseCase;
import com.quanorex.android.domain.common.useCases.order.ValidateOtpUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherOTPViewModel_Factory implements Factory<VoucherOTPViewModel> {
  /**
   * The five provider fields are read in declaration order by get, matching the view model
   * constructor's parameter order.
   */
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<SendVoucherUseCase> sendVoucherUseCaseProvider;

  private final Provider<ValidateOtpUseCase> validateOtpUseCaseProvider;

  private final Provider<ApplyVoucherUseCase> applyVoucherUseCaseProvider;

  /**
   * Private, so a factory can only be obtained through create.
   */
  private VoucherOTPViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<SendVoucherUseCase> sendVoucherUseCaseProvider,
      Provider<ValidateOtpUseCase> validateOtpUseCaseProvider,
      Provider<ApplyVoucherUseCase> applyVoucherUseCaseProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.navigatorProvider = navigatorProvider;
    this.sendVoucherUseCaseProvider = sendVoucherUseCaseProvider;
    this.validateOtpUseCaseProvider = validateOtpUseCaseProvider;
    this.applyVoucherUseCaseProvider = applyVoucherUseCaseProvider;
  }

  @Override
  public VoucherOTPViewModel get() {
    // Providers are read on every call, so a second get builds a second view model; if any
    // provider throws, the providers after it are never read.
    return newInstance(stateHandleProvider.get(), navigatorProvider.get(), sendVoucherUseCaseProvider.get(), validateOtpUseCaseProvider.get(), applyVoucherUseCaseProvider.get());
  }

  public static VoucherOTPViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider, Provider<AppNavigator> navigatorProvider,
      Provider<SendVoucherUseCase> sendVoucherUseCaseProvider,
      Provider<ValidateOtpUseCase> validateOtpUseCaseProvider,
      Provider<ApplyVoucherUseCase> applyVoucherUseCaseProvider) {
    return new VoucherOTPViewModel_Factory(stateHandleProvider, navigatorProvider, sendVoucherUseCaseProvider, validateOtpUseCaseProvider, applyVoucherUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the five values build the view model without going through
   * providers.
   */
  public static VoucherOTPViewModel newInstance(SavedStateHandle stateHandle,
      AppNavigator navigator, SendVoucherUseCase sendVoucherUseCase,
      ValidateOtpUseCase validateOtpUseCase, ApplyVoucherUseCase applyVoucherUseCase) {
    return new VoucherOTPViewModel(stateHandle, navigator, sendVoucherUseCase, validateOtpUseCase, applyVoucherUseCase);
  }
}

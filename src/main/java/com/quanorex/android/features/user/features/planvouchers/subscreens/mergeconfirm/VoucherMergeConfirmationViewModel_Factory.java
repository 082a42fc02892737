/*
 * Constructs VoucherMergeConfirmationViewModel for Dagger from four providers: the saved state
 * handle, the parameter service, the screen's analytics object and the merge-confirm use case.
 * create captures the providers once. Every get resolves all four in constructor order and hands
 * the results to newInstance, which calls the constructor, so each call yields a new view model.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm;

import androidx.lifecycle.SavedStateHandle;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.user.voucher.usecase.MergeVouchersConfirmUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherMergeConfirmationViewModel_Factory implements Factory<VoucherMergeConfirmationViewModel> {
  /**
   * All four provider fields are final and kept for the factory's lifetime, and none is resolved
   * until get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<VoucherMergeConfirmationAnalytics> analyticsProvider;

  private final Provider<MergeVouchersConfirmUseCase> mergeVouchersConfirmUseCaseProvider;

  private VoucherMergeConfirmationViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<VoucherMergeConfirmationAnalytics> analyticsProvider,
      Provider<MergeVouchersConfirmUseCase> mergeVouchersConfirmUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.mergeVouchersConfirmUseCaseProvider = mergeVouchersConfirmUseCaseProvider;
  }

  @Override
  public VoucherMergeConfirmationViewModel get() {
    // The four providers are resolved left to right on each call. Because their types all differ,
    // passing them in the wrong order would fail to compile rather than silently mix up
    // dependencies.
    return newInstance(savedStateHandleProvider.get(), parameterServiceProvider.get(), analyticsProvider.get(), mergeVouchersConfirmUseCaseProvider.get());
  }

  public static VoucherMergeConfirmationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<VoucherMergeConfirmationAnalytics> analyticsProvider,
      Provider<MergeVouchersConfirmUseCase> mergeVouchersConfirmUseCaseProvider) {
    // The private constructor is reached only through this method, so create is the sole way to
    // obtain a factory.
    return new VoucherMergeConfirmationViewModel_Factory(savedStateHandleProvider, parameterServiceProvider, analyticsProvider, mergeVouchersConfirmUseCaseProvider);
  }

  /**
   * Static so a caller holding concrete dependencies can build the view model without going
   * through providers.
   */
  public static VoucherMergeConfirmationViewModel newInstance(SavedStateHandle savedStateHandle,
      ParameterService parameterService, VoucherMergeConfirmationAnalytics analytics,
      MergeVouchersConfirmUseCase mergeVouchersConfirmUseCase) {
    return new VoucherMergeConfirmationViewModel(savedStateHandle, parameterService, analytics, mergeVouchersConfirmUseCase);
  }
}

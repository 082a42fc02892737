/*
 * Builds VoucherMergeViewModel instances from three providers: the SavedStateHandle,
 * VoucherMergeAnalytics and MergeVouchersUseCase. The constructor is private, so create is the
 * only way to obtain the factory; get resolves all three providers and hands the results to
 * newInstance, which callers can also use directly when they already hold the arguments.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge;

import androidx.lifecycle.SavedStateHandle;

import com.quanorex.android.domain.user.voucher.usecase.MergeVouchersUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherMergeViewModel_Factory implements Factory<VoucherMergeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VoucherMergeAnalytics> analyticsProvider;

  private final Provider<MergeVouchersUseCase> mergeVouchersUseCaseProvider;

  private VoucherMergeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VoucherMergeAnalytics> analyticsProvider,
      Provider<MergeVouchersUseCase> mergeVouchersUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.mergeVouchersUseCaseProvider = mergeVouchersUseCaseProvider;
  }

  /**
   * Resolves the providers left to right in constructor order, so each call makes a fresh request
   * to every provider and yields a new ViewModel; a provider that throws stops construction before
   * the ViewModel exists.
   */
  @Override
  public VoucherMergeViewModel get() {
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get(), mergeVouchersUseCaseProvider.get());
  }

  public static VoucherMergeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VoucherMergeAnalytics> analyticsProvider,
      Provider<MergeVouchersUseCase> mergeVouchersUseCaseProvider) {
    return new VoucherMergeViewModel_Factory(savedStateHandleProvider, analyticsProvider, mergeVouchersUseCaseProvider);
  }

  public static VoucherMergeViewModel newInstance(SavedStateHandle savedStateHandle,
      VoucherMergeAnalytics analytics, MergeVouchersUseCase mergeVouchersUseCase) {
    return new VoucherMergeViewModel(savedStateHandle, analytics, mergeVouchersUseCase);
  }
}

/*
 * Builds VoucherInfoViewModel instances from two providers, one for the SavedStateHandle and one
 * for VoucherInfoAnalytics. The constructor is private, so create is the only way to obtain the
 * factory; get resolves both providers and hands the results to newInstance, which callers can
 * also use directly when they already hold both arguments.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.voucherinfo;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherInfoViewModel_Factory implements Factory<VoucherInfoViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VoucherInfoAnalytics> analyticsProvider;

  private VoucherInfoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VoucherInfoAnalytics> analyticsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves the handle before the analytics, matching the constructor's argument order, and
   * yields a new ViewModel on each call.
   */
  @Override
  public VoucherInfoViewModel get() {
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get());
  }

  public static VoucherInfoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VoucherInfoAnalytics> analyticsProvider) {
    return new VoucherInfoViewModel_Factory(savedStateHandleProvider, analyticsProvider);
  }

  public static VoucherInfoViewModel newInstance(SavedStateHandle savedStateHandle,
      VoucherInfoAnalytics analytics) {
    return new VoucherInfoViewModel(savedStateHandle, analytics);
  }
}

/*
 * Builds VouchersViewModel instances from two providers, one for the SavedStateHandle and one for
 * VouchersAnalytics. The constructor is private, so create is the only way to obtain the factory;
 * get resolves both providers and hands the results to newInstance, which callers can also use
 * directly with ready arguments.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VouchersViewModel_Factory implements Factory<VouchersViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VouchersAnalytics> analyticsProvider;

  private VouchersViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VouchersAnalytics> analyticsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves the handle before the analytics, matching the constructor's argument order, and
   * yields a new ViewModel per call.
   */
  @Override
  public VouchersViewModel get() {
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get());
  }

  public static VouchersViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VouchersAnalytics> analyticsProvider) {
    return new VouchersViewModel_Factory(savedStateHandleProvider, analyticsProvider);
  }

  public static VouchersViewModel newInstance(SavedStateHandle savedStateHandle,
      VouchersAnalytics analytics) {
    return new VouchersViewModel(savedStateHandle, analytics);
  }
}

/*
 * Builds VoucherSearchViewModel objects from three dependency providers held as fields. create
 * stores the providers without calling them. get resolves each one in constructor order
 * (analytics, validation utilities, voucher info use case) and hands the results to newInstance,
 * which callers can also use directly when they already hold the dependencies.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchersearch;

import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.user.voucher.usecase.GetVoucherInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class VoucherSearchViewModel_Factory implements Factory<VoucherSearchViewModel> {
  private final Provider<VoucherSearchAnalytics> analyticsProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<GetVoucherInfoUseCase> getVoucherInfoUseCaseProvider;

  private VoucherSearchViewModel_Factory(Provider<VoucherSearchAnalytics> analyticsProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<GetVoucherInfoUseCase> getVoucherInfoUseCaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.getVoucherInfoUseCaseProvider = getVoucherInfoUseCaseProvider;
  }

  @Override
  public VoucherSearchViewModel get() {
    // Providers are resolved left to right on each call, so every call builds a new view model. A
    // failing provider throws here, before the constructor runs.
    return newInstance(analyticsProvider.get(), validationUtilsProvider.get(), getVoucherInfoUseCaseProvider.get());
  }

  public static VoucherSearchViewModel_Factory create(
      Provider<VoucherSearchAnalytics> analyticsProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<GetVoucherInfoUseCase> getVoucherInfoUseCaseProvider) {
    return new VoucherSearchViewModel_Factory(analyticsProvider, validationUtilsProvider, getVoucherInfoUseCaseProvider);
  }

  public static VoucherSearchViewModel newInstance(VoucherSearchAnalytics analytics,
      ValidationUtils validationUtils, GetVoucherInfoUseCase getVoucherInfoUseCase) {
    // No checks are made on the arguments; they go straight to the constructor as given.
    return new VoucherSearchViewModel(analytics, validationUtils, getVoucherInfoUseCase);
  }
}

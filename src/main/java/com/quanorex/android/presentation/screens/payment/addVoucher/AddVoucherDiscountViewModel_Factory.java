/*
 * Builds AddVoucherDiscountViewModel instances for Dagger from two providers, a send-voucher use
 * case and an analytics manager. create() only stores the providers, and nothing is resolved until
 * get(). get() pulls one value from each provider and passes them through newInstance() to the
 * view model's constructor.
 */
package com.quanorex.android.presentation.screens.payment.addVoucher;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.domain.common.useCases.order.SendVoucherUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddVoucherDiscountViewModel_Factory implements Factory<AddVoucherDiscountViewModel> {
  private final Provider<SendVoucherUseCase> sendVoucherUseCaseProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private AddVoucherDiscountViewModel_Factory(
      Provider<SendVoucherUseCase> sendVoucherUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    this.sendVoucherUseCaseProvider = sendVoucherUseCaseProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  @Override
  public AddVoucherDiscountViewModel get() {
    // Each call asks both providers again, so it returns a new view model every time; whether the
    // two dependencies are shared depends on the providers.
    return newInstance(sendVoucherUseCaseProvider.get(), ibAnalyticsManagerProvider.get());
  }

  public static AddVoucherDiscountViewModel_Factory create(
      Provider<SendVoucherUseCase> sendVoucherUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    return new AddVoucherDiscountViewModel_Factory(sendVoucherUseCaseProvider, ibAnalyticsManagerProvider);
  }

  public static AddVoucherDiscountViewModel newInstance(SendVoucherUseCase sendVoucherUseCase,
      IBAnalyticsManagerInterface ibAnalyticsManager) {
    return new AddVoucherDiscountViewModel(sendVoucherUseCase, ibAnalyticsManager);
  }
}

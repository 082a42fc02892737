/*
 * Binds PaymentFormPresenter for the on-hold flow by resolving an OnHoldPaymentFormPresenter and
 * passing it to OnHoldModule.providesPaymentFormPresenter. The field and parameter named
 * mmbPaymentFormPresenterProvider carry this OnHoldPaymentFormPresenter provider.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.payment.paymentForm.logic.OnHoldPaymentFormPresenter;
import com.quanorex.common.payment.paymentForm.logic.PaymentFormPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnHoldModule_ProvidesPaymentFormPresenterFactory
    implements Factory<PaymentFormPresenter> {
  private final OnHoldModule module;

  private final Provider<OnHoldPaymentFormPresenter> mmbPaymentFormPresenterProvider;

  public OnHoldModule_ProvidesPaymentFormPresenterFactory(
      OnHoldModule module,
      Provider<OnHoldPaymentFormPresenter> mmbPaymentFormPresenterProvider) {
    this.module = module;
    this.mmbPaymentFormPresenterProvider = mmbPaymentFormPresenterProvider;
  }

  /**
   * The concrete presenter is resolved on each call before the module converts it to the interface
   * value.
   */
  @Override
  public PaymentFormPresenter get() {
    return providesPaymentFormPresenter(module, mmbPaymentFormPresenterProvider.get());
  }

  public static OnHoldModule_ProvidesPaymentFormPresenterFactory create(
      OnHoldModule module,
      Provider<OnHoldPaymentFormPresenter> mmbPaymentFormPresenterProvider) {
    return new OnHoldModule_ProvidesPaymentFormPresenterFactory(
        module, mmbPaymentFormPresenterProvider);
  }

  /**
   * The module's result is returned unchanged unless it is null, which throws a
   * NullPointerException with the message below.
   */
  public static PaymentFormPresenter providesPaymentFormPresenter(
      OnHoldModule instance, OnHoldPaymentFormPresenter mmbPaymentFormPresenter) {
    return Preconditions.checkNotNull(
        instance.providesPaymentFormPresenter(mmbPaymentFormPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

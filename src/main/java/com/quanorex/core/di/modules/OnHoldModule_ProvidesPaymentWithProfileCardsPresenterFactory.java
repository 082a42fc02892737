/*
 * Binds PaymentWithProfileCardsPresenter for the on-hold flow. get() resolves an
 * OnHoldPaymentWithProfileCardsPresenter from its provider and hands it to
 * OnHoldModule.providesPaymentWithProfileCardsPresenter. It returns the module's result after a
 * null check. The provider held in mmbPaymentWithProfileCardsPresenterProvider supplies the
 * on-hold presenter type.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.payment.paymentWithProfileCards.logic.OnHoldPaymentWithProfileCardsPresenter;
import com.quanorex.common.payment.paymentWithProfileCards.logic.PaymentWithProfileCardsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnHoldModule_ProvidesPaymentWithProfileCardsPresenterFactory
    implements Factory<PaymentWithProfileCardsPresenter> {
  private final OnHoldModule module;

  private final Provider<OnHoldPaymentWithProfileCardsPresenter>
      mmbPaymentWithProfileCardsPresenterProvider;

  public OnHoldModule_ProvidesPaymentWithProfileCardsPresenterFactory(
      OnHoldModule module,
      Provider<OnHoldPaymentWithProfileCardsPresenter>
          mmbPaymentWithProfileCardsPresenterProvider) {
    this.module = module;
    this.mmbPaymentWithProfileCardsPresenterProvider =
        mmbPaymentWithProfileCardsPresenterProvider;
  }

  /**
   * No caching happens here. Each call asks the provider again, so sharing of the presenter is
   * decided by the provider's own scope.
   */
  @Override
  public PaymentWithProfileCardsPresenter get() {
    return providesPaymentWithProfileCardsPresenter(
        module, mmbPaymentWithProfileCardsPresenterProvider.get());
  }

  public static OnHoldModule_ProvidesPaymentWithProfileCardsPresenterFactory create(
      OnHoldModule module,
      Provider<OnHoldPaymentWithProfileCardsPresenter>
          mmbPaymentWithProfileCardsPresenterProvider) {
    return new OnHoldModule_ProvidesPaymentWithProfileCardsPresenterFactory(
        module, mmbPaymentWithProfileCardsPresenterProvider);
  }

  /**
   * Static entry point for callers that hold the module and presenter directly. A null from the
   * module raises a NullPointerException carrying the message below.
   */
  public static PaymentWithProfileCardsPresenter providesPaymentWithProfileCardsPresenter(
      OnHoldModule instance,
      OnHoldPaymentWithProfileCardsPresenter mmbPaymentWithProfileCardsPresenter) {
    return Preconditions.checkNotNull(
        instance.providesPaymentWithProfileCardsPresenter(mmbPaymentWithProfileCardsPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

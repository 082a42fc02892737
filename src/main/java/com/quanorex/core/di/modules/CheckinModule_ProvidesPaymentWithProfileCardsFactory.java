/*
 * Binds PaymentWithProfileCardsPresenter for the check-in flow. get() resolves a
 * CheckinPaymentWithProfileCardsPresenter from its provider and hands it to
 * CheckinModule.providesPaymentWithProfileCards. It returns the module's result after a null
 * check. The module instance and the provider are fixed at construction and reused on every call.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.payment.paymentWithProfileCards.logic.CheckinPaymentWithProfileCardsPresenter;
import com.quanorex.common.payment.paymentWithProfileCards.logic.PaymentWithProfileCardsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckinModule_ProvidesPaymentWithProfileCardsFactory
    implements Factory<PaymentWithProfileCardsPresenter> {
  private final CheckinModule module;

  private final Provider<CheckinPaymentWithProfileCardsPresenter>
      checkinPaymentWithProfileCardsPresenterProvider;

  public CheckinModule_ProvidesPaymentWithProfileCardsFactory(
      CheckinModule module,
      Provider<CheckinPaymentWithProfileCardsPresenter>
          checkinPaymentWithProfileCardsPresenterProvider) {
    this.module = module;
    this.checkinPaymentWithProfileCardsPresenterProvider =
        checkinPaymentWithProfileCardsPresenterProvider;
  }

  /**
   * No caching happens here. Each call asks the provider again, so sharing of the presenter is
   * decided by the provider's own scope.
   */
  @Override
  public PaymentWithProfileCardsPresenter get() {
    return providesPaymentWithProfileCards(
        module, checkinPaymentWithProfileCardsPresenterProvider.get());
  }

  public static CheckinModule_ProvidesPaymentWithProfileCardsFactory create(
      CheckinModule module,
      Provider<CheckinPaymentWithProfileCardsPresenter>
          checkinPaymentWithProfileCardsPresenterProvider) {
    return new CheckinModule_ProvidesPaymentWithProfileCardsFactory(
        module, checkinPaymentWithProfileCardsPresenterProvider);
  }

  /**
   * Static entry point for callers that hold the module and presenter directly. A null from the
   * module raises a NullPointerException carrying the message below.
   */
  public static PaymentWithProfileCardsPresenter providesPaymentWithProfileCards(
      CheckinModule instance,
      CheckinPaymentWithProfileCardsPresenter checkinPaymentWithProfileCardsPresenter) {
    return Preconditions.checkNotNull(
        instance.providesPaymentWithProfileCards(checkinPaymentWithProfileCardsPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

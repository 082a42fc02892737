/*
 * Binds PaymentWithProfileCardsPresenter for the booking flow. get() resolves a
 * BookingPaymentWithProfileCardsPresenter from its provider and hands it to
 * BookingModule.providesPaymentWithProfileCards. It returns the module's result after a null
 * check. The module instance and the provider are fixed at construction and reused on every call.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.payment.paymentWithProfileCards.logic.BookingPaymentWithProfileCardsPresenter;
import com.quanorex.common.payment.paymentWithProfileCards.logic.PaymentWithProfileCardsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingModule_ProvidesPaymentWithProfileCardsFactory
    implements Factory<PaymentWithProfileCardsPresenter> {
  private final BookingModule module;

  private final Provider<BookingPaymentWithProfileCardsPresenter>
      bookingPaymentWithProfileCardsPresenterProvider;

  public BookingModule_ProvidesPaymentWithProfileCardsFactory(
      BookingModule module,
      Provider<BookingPaymentWithProfileCardsPresenter>
          bookingPaymentWithProfileCardsPresenterProvider) {
    this.module = module;
    this.bookingPaymentWithProfileCardsPresenterProvider =
        bookingPaymentWithProfileCardsPresenterProvider;
  }

  /**
   * No caching happens here. Each call asks the provider again, so whether the presenter is shared
   * is decided by the provider's own scope.
   */
  @Override
  public PaymentWithProfileCardsPresenter get() {
    return providesPaymentWithProfileCards(
        module, bookingPaymentWithProfileCardsPresenterProvider.get());
  }

  public static BookingModule_ProvidesPaymentWithProfileCardsFactory create(
      BookingModule module,
      Provider<BookingPaymentWithProfileCardsPresenter>
          bookingPaymentWithProfileCardsPresenterProvider) {
    return new BookingModule_ProvidesPaymentWithProfileCardsFactory(
        module, bookingPaymentWithProfileCardsPresenterProvider);
  }

  /**
   * Static entry point for callers that hold the module and presenter directly. A null from the
   * module raises a NullPointerException carrying the message below.
   */
  public static PaymentWithProfileCardsPresenter providesPaymentWithProfileCards(
      BookingModule instance,
      BookingPaymentWithProfileCardsPresenter bookingPaymentWithProfileCardsPresenter) {
    return Preconditions.checkNotNull(
        instance.providesPaymentWithProfileCards(bookingPaymentWithProfileCardsPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

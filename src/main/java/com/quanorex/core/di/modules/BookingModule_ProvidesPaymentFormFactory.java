/*
 * Binds PaymentFormPresenter for the booking flow by resolving a BookingPaymentFormPresenter and
 * passing it to BookingModule.providesPaymentForm. The CheckinModule and OnHoldModule factories in
 * this package bind the same interface from their own concrete presenters. Which presenter a
 * caller receives therefore depends on which module's factory serves it.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.payment.paymentForm.logic.BookingPaymentFormPresenter;
import com.quanorex.common.payment.paymentForm.logic.PaymentFormPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingModule_ProvidesPaymentFormFactory
    implements Factory<PaymentFormPresenter> {
  private final BookingModule module;

  private final Provider<BookingPaymentFormPresenter> bookingPaymentFormPresenterProvider;

  public BookingModule_ProvidesPaymentFormFactory(
      BookingModule module,
      Provider<BookingPaymentFormPresenter> bookingPaymentFormPresenterProvider) {
    this.module = module;
    this.bookingPaymentFormPresenterProvider = bookingPaymentFormPresenterProvider;
  }

  /**
   * Each call resolves the provider first. The module then turns the concrete presenter into the
   * interface value.
   */
  @Override
  public PaymentFormPresenter get() {
    return providesPaymentForm(module, bookingPaymentFormPresenterProvider.get());
  }

  public static BookingModule_ProvidesPaymentFormFactory create(
      BookingModule module,
      Provider<BookingPaymentFormPresenter> bookingPaymentFormPresenterProvider) {
    return new BookingModule_ProvidesPaymentFormFactory(
        module, bookingPaymentFormPresenterProvider);
  }

  /**
   * A null result from the module raises a NullPointerException with the message below.
   */
  public static PaymentFormPresenter providesPaymentForm(
      BookingModule instance,
      BookingPaymentFormPresenter bookingPaymentFormPresenter) {
    return Preconditions.checkNotNull(
        instance.providesPaymentForm(bookingPaymentFormPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

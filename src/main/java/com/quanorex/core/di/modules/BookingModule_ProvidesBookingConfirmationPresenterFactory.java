/*
 * Binds ConfirmationPresenter for the booking flow. get() resolves a BookingConfirmationPresenter
 * from its provider and hands it to BookingModule.providesBookingConfirmationPresenter, whose
 * result becomes the binding. The module method decides what is returned for the interface type.
 * This class only wires the dependency in and checks the result for null.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.payment.confirmation.logic.BookingConfirmationPresenter;
import com.quanorex.common.payment.confirmation.logic.ConfirmationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingModule_ProvidesBookingConfirmationPresenterFactory
    implements Factory<ConfirmationPresenter> {
  private final BookingModule module;

  private final Provider<BookingConfirmationPresenter> bookingConfirmationPresenterProvider;

  public BookingModule_ProvidesBookingConfirmationPresenterFactory(
      BookingModule module,
      Provider<BookingConfirmationPresenter> bookingConfirmationPresenterProvider) {
    this.module = module;
    this.bookingConfirmationPresenterProvider = bookingConfirmationPresenterProvider;
  }

  /**
   * The provider is resolved before the module method runs. A failure inside the provider
   * therefore surfaces here before the module is consulted.
   */
  @Override
  public ConfirmationPresenter get() {
    return providesBookingConfirmationPresenter(
        module, bookingConfirmationPresenterProvider.get());
  }

  public static BookingModule_ProvidesBookingConfirmationPresenterFactory create(
      BookingModule module,
      Provider<BookingConfirmationPresenter> bookingConfirmationPresenterProvider) {
    return new BookingModule_ProvidesBookingConfirmationPresenterFactory(
        module, bookingConfirmationPresenterProvider);
  }

  /**
   * A null return from the module throws a NullPointerException with the message below instead of
   * passing null on.
   */
  public static ConfirmationPresenter providesBookingConfirmationPresenter(
      BookingModule instance, BookingConfirmationPresenter bookingConfirmationPresenter) {
    return Preconditions.checkNotNull(
        instance.providesBookingConfirmationPresenter(bookingConfirmationPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

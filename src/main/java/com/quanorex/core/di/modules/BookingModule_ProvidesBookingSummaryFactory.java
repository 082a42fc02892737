/*
 * Makes a BaseSummaryPresenter available by resolving a BookingSummaryPresenter and handing it to
 * BookingModule.providesBookingSummary on each get call; the result is checked for null before it
 * is returned.
 */
package com.quanorex.core.di.modules;

import com.quanorex.booking.summary.logic.BaseSummaryPresenter;
import com.quanorex.booking.summary.logic.BookingSummaryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingModule_ProvidesBookingSummaryFactory
    implements Factory<BaseSummaryPresenter> {
  private final BookingModule module;

  private final Provider<BookingSummaryPresenter> bookingSummaryPresenterProvider;

  public BookingModule_ProvidesBookingSummaryFactory(
      BookingModule module, Provider<BookingSummaryPresenter> bookingSummaryPresenterProvider) {
    this.module = module;
    this.bookingSummaryPresenterProvider = bookingSummaryPresenterProvider;
  }

  @Override
  public BaseSummaryPresenter get() {
    // Nothing is cached here: each call queries the Provider again, so instance reuse comes from
    // that Provider's scope.
    return providesBookingSummary(module, bookingSummaryPresenterProvider.get());
  }

  public static BookingModule_ProvidesBookingSummaryFactory create(
      BookingModule module,
      Provider<BookingSummaryPresenter> bookingSummaryPresenterProvider) {
    return new BookingModule_ProvidesBookingSummaryFactory(
        module, bookingSummaryPresenterProvider);
  }

  /** Proxies {@link BookingModule#providesBookingSummary}. */
  public static BaseSummaryPresenter providesBookingSummary(
      BookingModule instance, BookingSummaryPresenter bookingSummaryPresenter) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null and
    // otherwise returns the same reference.
    return Preconditions.checkNotNullFromProvides(
        instance.providesBookingSummary(bookingSummaryPresenter));
  }
}

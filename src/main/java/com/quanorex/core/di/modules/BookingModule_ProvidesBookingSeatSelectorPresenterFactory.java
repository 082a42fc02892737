/*
 * Publishes a presenter under the BaseSeatSelectorPresenter type. get resolves a
 * BookingSeatSelectorPresenter from its Provider, passes it to
 * BookingModule.providesBookingSeatSelectorPresenter and returns the result after a null check.
 * Consumers asking for the base type reach the module through this factory, and what the module
 * does with the argument is decided there.
 */
package com.quanorex.core.di.modules;

import com.quanorex.checkin.seat.selector.logic.presenters.BaseSeatSelectorPresenter;
import com.quanorex.checkin.seat.selector.logic.presenters.BookingSeatSelectorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingModule_ProvidesBookingSeatSelectorPresenterFactory
    implements Factory<BaseSeatSelectorPresenter> {
  private final BookingModule module;

  private final Provider<BookingSeatSelectorPresenter> bookingSeatSelectorPresenterProvider;

  public BookingModule_ProvidesBookingSeatSelectorPresenterFactory(
      BookingModule module,
      Provider<BookingSeatSelectorPresenter> bookingSeatSelectorPresenterProvider) {
    this.module = module;
    this.bookingSeatSelectorPresenterProvider = bookingSeatSelectorPresenterProvider;
  }

  @Override
  public BaseSeatSelectorPresenter get() {
    // The concrete presenter is requested on each get call, so whether it is reused depends on
    // that Provider's scope.
    return providesBookingSeatSelectorPresenter(
        module, bookingSeatSelectorPresenterProvider.get());
  }

  public static BookingModule_ProvidesBookingSeatSelectorPresenterFactory create(
      BookingModule module,
      Provider<BookingSeatSelectorPresenter> bookingSeatSelectorPresenterProvider) {
    return new BookingModule_ProvidesBookingSeatSelectorPresenterFactory(
        module, bookingSeatSelectorPresenterProvider);
  }

  /** Proxies {@link BookingModule#providesBookingSeatSelectorPresenter}. */
  public static BaseSeatSelectorPresenter providesBookingSeatSelectorPresenter(
      BookingModule instance, BookingSeatSelectorPresenter bookingSeatSelectorPresenter) {
    // A null return from the module throws a NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.providesBookingSeatSelectorPresenter(bookingSeatSelectorPresenter));
  }
}

/*
 * Builds BookingConnector objects for Dagger: the factory holds providers for a BookingState and a
 * BookingManager and, on each get(), pulls one value from each and passes them to the
 * BookingConnector constructor through newInstance.
 */
package com.quanorex.booking.connector;

import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.common.net.BookingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingConnector_Factory implements Factory<BookingConnector> {
  private final Provider<BookingState> bookingStateProvider;

  private final Provider<BookingManager> bookingManagerProvider;

  public BookingConnector_Factory(Provider<BookingState> bookingStateProvider,
      Provider<BookingManager> bookingManagerProvider) {
    this.bookingStateProvider = bookingStateProvider;
    this.bookingManagerProvider = bookingManagerProvider;
  }

  @Override
  public BookingConnector get() {
    // The providers are read here rather than in the constructor, so each call fetches current
    // values and returns a new BookingConnector.
    return newInstance(bookingStateProvider.get(), bookingManagerProvider.get());
  }

  public static BookingConnector_Factory create(Provider<BookingState> bookingStateProvider,
      Provider<BookingManager> bookingManagerProvider) {
    return new BookingConnector_Factory(bookingStateProvider, bookingManagerProvider);
  }

  public static BookingConnector newInstance(BookingState bookingState,
      BookingManager bookingManager) {
    return new BookingConnector(bookingState, bookingManager);
  }
}

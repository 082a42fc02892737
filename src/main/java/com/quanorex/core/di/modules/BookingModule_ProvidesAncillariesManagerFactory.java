/*
 * Exposes a CheckinAndSeatManager built by BookingModule.providesAncillariesManager from a single
 * BookingManager, which is resolved from its Provider on each get call; a null result from the
 * module is rejected.
 */
package com.quanorex.core.di.modules;

import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.common.ancillaries.CheckinAndSeatManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingModule_ProvidesAncillariesManagerFactory
    implements Factory<CheckinAndSeatManager> {
  private final BookingModule module;

  private final Provider<BookingManager> bookingManagerProvider;

  public BookingModule_ProvidesAncillariesManagerFactory(
      BookingModule module, Provider<BookingManager> bookingManagerProvider) {
    this.module = module;
    this.bookingManagerProvider = bookingManagerProvider;
  }

  @Override
  public CheckinAndSeatManager get() {
    // The BookingManager is fetched on every call and is not cached here, so any sharing comes
    // from how its Provider is scoped.
    return providesAncillariesManager(module, bookingManagerProvider.get());
  }

  public static BookingModule_ProvidesAncillariesManagerFactory create(
      BookingModule module, Provider<BookingManager> bookingManagerProvider) {
    return new BookingModule_ProvidesAncillariesManagerFactory(module, bookingManagerProvider);
  }

  /** Proxies {@link BookingModule#providesAncillariesManager}. */
  public static CheckinAndSeatManager providesAncillariesManager(
      BookingModule instance, BookingManager bookingManager) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // manager.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAncillariesManager(bookingManager));
  }
}

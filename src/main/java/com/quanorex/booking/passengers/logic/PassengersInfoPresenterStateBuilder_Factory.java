/*
 * Supplies PassengersInfoPresenterStateBuilder objects to Dagger from providers of the booking
 * state, the user storage service and the cache service. The providers are only stored at
 * construction. get() reads each one once and passes the three values to newInstance, which calls
 * the builder's constructor and so returns a new builder on every call.
 */
package com.quanorex.booking.passengers.logic;

import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengersInfoPresenterStateBuilder_Factory implements Factory<PassengersInfoPresenterStateBuilder> {
  private final Provider<BookingState> bookingStateProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public PassengersInfoPresenterStateBuilder_Factory(Provider<BookingState> bookingStateProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    this.bookingStateProvider = bookingStateProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public PassengersInfoPresenterStateBuilder get() {
    // Values are taken in constructor order: booking state, user storage, then cache. A failing
    // provider aborts the call before any builder exists.
    return newInstance(bookingStateProvider.get(), userStorageServiceProvider.get(), cacheServiceProvider.get());
  }

  public static PassengersInfoPresenterStateBuilder_Factory create(
      Provider<BookingState> bookingStateProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new PassengersInfoPresenterStateBuilder_Factory(bookingStateProvider, userStorageServiceProvider, cacheServiceProvider);
  }

  public static PassengersInfoPresenterStateBuilder newInstance(BookingState bookingState,
      UserStorageService userStorageService, CacheService cacheService) {
    // Usable without providers when all three services are already at hand.
    return new PassengersInfoPresenterStateBuilder(bookingState, userStorageService, cacheService);
  }
}

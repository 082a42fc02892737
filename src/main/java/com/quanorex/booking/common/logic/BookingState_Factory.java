/*
 * Builds BookingState objects for dependency injection: get pulls a UserStorageService from the
 * stored provider and passes it to newInstance, which constructs a fresh BookingState each time.
 */
package com.quanorex.booking.common.logic;

import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingState_Factory implements Factory<BookingState> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  public BookingState_Factory(Provider<UserStorageService> userStorageServiceProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
  }

  @Override
  public BookingState get() {
    // The provider is asked on every call, not once when the factory is built.
    return newInstance(userStorageServiceProvider.get());
  }

  public static BookingState_Factory create(
      Provider<UserStorageService> userStorageServiceProvider) {
    return new BookingState_Factory(userStorageServiceProvider);
  }

  public static BookingState newInstance(UserStorageService userStorageService) {
    return new BookingState(userStorageService);
  }
}

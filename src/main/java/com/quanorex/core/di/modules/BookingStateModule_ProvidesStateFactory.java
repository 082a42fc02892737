/*
 * Provides BookingState for Dagger: get() resolves a UserStorageService and hands it, with the
 * stored BookingStateModule, to providesState, which forwards to the module and rejects null. Each
 * get() reads the storage provider once and makes one module call, and nothing is remembered
 * between calls.
 */
package com.quanorex.core.di.modules;

import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BookingStateModule_ProvidesStateFactory implements Factory<BookingState> {
  private final BookingStateModule module;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private BookingStateModule_ProvidesStateFactory(BookingStateModule module,
      Provider<UserStorageService> userStorageServiceProvider) {
    this.module = module;
    this.userStorageServiceProvider = userStorageServiceProvider;
  }

  @Override
  public BookingState get() {
    return providesState(module, userStorageServiceProvider.get());
  }

  public static BookingStateModule_ProvidesStateFactory create(BookingStateModule module,
      Provider<UserStorageService> userStorageServiceProvider) {
    return new BookingStateModule_ProvidesStateFactory(module, userStorageServiceProvider);
  }

  /**
   * Static form for callers that hold the module and storage service directly; the same null rule
   * applies.
   */
  public static BookingState providesState(BookingStateModule instance,
      UserStorageService userStorageService) {
    return Preconditions.checkNotNullFromProvides(instance.providesState(userStorageService));
  }
}

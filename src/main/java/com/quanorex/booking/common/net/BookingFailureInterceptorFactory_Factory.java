/*
 * Supplies BookingFailureInterceptorFactory objects for Dagger, building a new one around the
 * provider's Gson on each get().
 */
package com.quanorex.booking.common.net;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookingFailureInterceptorFactory_Factory implements Factory<BookingFailureInterceptorFactory> {
  private final Provider<Gson> gsonProvider;

  private BookingFailureInterceptorFactory_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BookingFailureInterceptorFactory get() {
    // Asks the provider for Gson on each call, so sharing Gson depends on the provider's scope.
    return newInstance(gsonProvider.get());
  }

  public static BookingFailureInterceptorFactory_Factory create(Provider<Gson> gsonProvider) {
    return new BookingFailureInterceptorFactory_Factory(gsonProvider);
  }

  public static BookingFailureInterceptorFactory newInstance(Gson gson) {
    return new BookingFailureInterceptorFactory(gson);
  }
}

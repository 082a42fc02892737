/*
 * Produces a BookingsDatabase for Dagger by resolving a Context and a Gson from their providers
 * and passing them to AppModule.providesBookingsDatabase. Both providers are read on each get(),
 * Context first and then Gson.
 */
package com.quanorex.core.di.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.quanorex.common.search.logic.util.BookingsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesBookingsDatabaseFactory implements Factory<BookingsDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private AppModule_ProvidesBookingsDatabaseFactory(AppModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BookingsDatabase get() {
    return providesBookingsDatabase(module, contextProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvidesBookingsDatabaseFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvidesBookingsDatabaseFactory(module, contextProvider, gsonProvider);
  }

  /**
   * Public and static so a caller that already holds a Context and a Gson can build the database
   * without providers; the null check on the result still applies.
   */
  public static BookingsDatabase providesBookingsDatabase(AppModule instance, Context context,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providesBookingsDatabase(context, gson));
  }
}

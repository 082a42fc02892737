/*
 * Supplies BookingSearchValidator instances to Dagger. create wraps a LocalizationUtils provider,
 * and each get reads it and builds a new validator through newInstance.
 */
package com.quanorex.booking.search.logic.utils;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookingSearchValidator_Factory implements Factory<BookingSearchValidator> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private BookingSearchValidator_Factory(Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public BookingSearchValidator get() {
    return newInstance(localizationUtilsProvider.get());
  }

  public static BookingSearchValidator_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new BookingSearchValidator_Factory(localizationUtilsProvider);
  }

  /**
   * Callable without any provider by passing a LocalizationUtils directly; a new validator is
   * returned each time.
   */
  public static BookingSearchValidator newInstance(LocalizationUtils localizationUtils) {
    return new BookingSearchValidator(localizationUtils);
  }
}

/*
 * Supplies AvailableDiscountsFinder instances to Dagger from one LocalizationUtils provider.
 * create keeps the provider, and each get call reads it and hands the value to newInstance, which
 * does the construction.
 */
package com.quanorex.booking.search.logic.utils;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AvailableDiscountsFinder_Factory
    implements
        Factory<AvailableDiscountsFinder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private AvailableDiscountsFinder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public AvailableDiscountsFinder get() {
    // Builds a new finder on every call; nothing is cached here.
    return newInstance(localizationUtilsProvider.get());
  }

  public static AvailableDiscountsFinder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new AvailableDiscountsFinder_Factory(localizationUtilsProvider);
  }

  public static AvailableDiscountsFinder newInstance(LocalizationUtils localizationUtils) {
    return new AvailableDiscountsFinder(localizationUtils);
  }
}

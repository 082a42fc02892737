/*
 * Dagger factory that builds a new GenderAndTitleMapper on each get from the localization helper
 * its provider returns at that point.
 */
package com.quanorex.core.utils;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GenderAndTitleMapper_Factory implements Factory<GenderAndTitleMapper> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private GenderAndTitleMapper_Factory(Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public GenderAndTitleMapper get() {
    return newInstance(localizationUtilsProvider.get());
  }

  /**
   * Nothing is fetched from the provider until get runs.
   */
  public static GenderAndTitleMapper_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new GenderAndTitleMapper_Factory(localizationUtilsProvider);
  }

  /**
   * Builds a mapper from an existing helper without going through any provider.
   */
  public static GenderAndTitleMapper newInstance(LocalizationUtils localizationUtils) {
    return new GenderAndTitleMapper(localizationUtils);
  }
}

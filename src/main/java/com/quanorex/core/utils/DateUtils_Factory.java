/*
 * Dagger factory for DateUtils: create stores the locale and localization providers, and each get
 * pulls one value from each provider and builds a new DateUtils from them.
 */
package com.quanorex.core.utils;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Locale;

public final class DateUtils_Factory implements Factory<DateUtils> {
  private final Provider<Locale> localeProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private DateUtils_Factory(Provider<Locale> localeProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localeProvider = localeProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public DateUtils get() {
    // Values are fetched in constructor order, locale first, and the providers decide whether the
    // same locale and localization object are reused across calls.
    return newInstance(localeProvider.get(), localizationUtilsProvider.get());
  }

  public static DateUtils_Factory create(Provider<Locale> localeProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new DateUtils_Factory(localeProvider, localizationUtilsProvider);
  }

  public static DateUtils newInstance(Locale locale, LocalizationUtils localizationUtils) {
    return new DateUtils(locale, localizationUtils);
  }
}

/*
 * Dagger factory that builds AvailabilityLayoutHelper from four providers for the context and the
 * dimension, currency and font-size helpers. create wraps the providers. get resolves each
 * provider and hands the results to newInstance, which calls the injected constructor.
 */
package com.quanorex.booking.availability.ui.utils;

import android.content.Context;

import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.DimensionUtils;
import com.quanorex.core.utils.FontSizeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityLayoutHelper_Factory implements Factory<AvailabilityLayoutHelper> {
  /**
   * Providers are stored unresolved, so each dependency is fetched only when get is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DimensionUtils> dimensionUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<FontSizeHelper> fontSizeHelperProvider;

  public AvailabilityLayoutHelper_Factory(Provider<Context> contextProvider,
      Provider<DimensionUtils> dimensionUtilsProvider, Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<FontSizeHelper> fontSizeHelperProvider) {
    this.contextProvider = contextProvider;
    this.dimensionUtilsProvider = dimensionUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.fontSizeHelperProvider = fontSizeHelperProvider;
  }

  @Override
  public AvailabilityLayoutHelper get() {
    // Each call builds a new AvailabilityLayoutHelper from whatever the providers return at that
    // moment; the argument order matches the constructor.
    return newInstance(contextProvider.get(), dimensionUtilsProvider.get(), currencyUtilsProvider.get(), fontSizeHelperProvider.get());
  }

  public static AvailabilityLayoutHelper_Factory create(Provider<Context> contextProvider,
      Provider<DimensionUtils> dimensionUtilsProvider, Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<FontSizeHelper> fontSizeHelperProvider) {
    return new AvailabilityLayoutHelper_Factory(contextProvider, dimensionUtilsProvider, currencyUtilsProvider, fontSizeHelperProvider);
  }

  /**
   * Direct construction without providers, for callers that already hold the four dependencies.
   */
  public static AvailabilityLayoutHelper newInstance(Context context, DimensionUtils dimensionUtils,
      CurrencyUtils currencyUtils, FontSizeHelper fontSizeHelper) {
    return new AvailabilityLayoutHelper(context, dimensionUtils, currencyUtils, fontSizeHelper);
  }
}

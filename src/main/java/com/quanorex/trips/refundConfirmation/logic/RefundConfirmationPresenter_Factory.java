/*
 * Dagger factory for RefundConfirmationPresenter, which needs the shared TripsState, currency
 * utilities and localization utilities. A component obtains it through create and calls get to
 * build a presenter; newInstance serves callers that already hold all three dependencies.
 */
package com.quanorex.trips.refundConfirmation.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RefundConfirmationPresenter_Factory implements Factory<RefundConfirmationPresenter> {
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private RefundConfirmationPresenter_Factory(Provider<TripsState> tripsStateProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.tripsStateProvider = tripsStateProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public RefundConfirmationPresenter get() {
    // Providers are called in constructor-argument order (state, currency, localization), and each
    // call returns a new presenter with no caching in this factory.
    return newInstance(tripsStateProvider.get(), currencyUtilsProvider.get(), localizationUtilsProvider.get());
  }

  public static RefundConfirmationPresenter_Factory create(Provider<TripsState> tripsStateProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new RefundConfirmationPresenter_Factory(tripsStateProvider, currencyUtilsProvider, localizationUtilsProvider);
  }

  /**
   * Static construction path that needs no providers; the argument order must match the
   * presenter's constructor.
   */
  public static RefundConfirmationPresenter newInstance(TripsState tripsState,
      CurrencyUtils currencyUtils, LocalizationUtils localizationUtils) {
    return new RefundConfirmationPresenter(tripsState, currencyUtils, localizationUtils);
  }
}

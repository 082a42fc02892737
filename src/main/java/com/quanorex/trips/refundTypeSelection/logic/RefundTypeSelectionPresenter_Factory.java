/*
 * Builds RefundTypeSelectionPresenter instances for Dagger from four providers: trip state,
 * localization, date and currency helpers. The create method stores the providers. Each get call
 * pulls one value from every provider and passes them to newInstance, which calls the presenter's
 * constructor.
 */
package com.quanorex.trips.refundTypeSelection.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RefundTypeSelectionPresenter_Factory implements Factory<RefundTypeSelectionPresenter> {
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private RefundTypeSelectionPresenter_Factory(Provider<TripsState> tripsStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.tripsStateProvider = tripsStateProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  /**
   * Returns a newly constructed presenter on every call, because newInstance always uses new; any
   * sharing comes from the scoping of the providers, not from this method.
   */
  @Override
  public RefundTypeSelectionPresenter get() {
    return newInstance(tripsStateProvider.get(), localizationUtilsProvider.get(), dateUtilsProvider.get(), currencyUtilsProvider.get());
  }

  public static RefundTypeSelectionPresenter_Factory create(Provider<TripsState> tripsStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new RefundTypeSelectionPresenter_Factory(tripsStateProvider, localizationUtilsProvider, dateUtilsProvider, currencyUtilsProvider);
  }

  /**
   * Arguments are passed positionally in the order trip state, localization, date, currency, so
   * this must be kept in step with the presenter constructor's parameter order.
   */
  public static RefundTypeSelectionPresenter newInstance(TripsState tripsState,
      LocalizationUtils localizationUtils, DateUtils dateUtils, CurrencyUtils currencyUtils) {
    return new RefundTypeSelectionPresenter(tripsState, localizationUtils, dateUtils, currencyUtils);
  }
}

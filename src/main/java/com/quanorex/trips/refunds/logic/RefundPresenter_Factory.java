/*
 * Builds RefundPresenter instances for Dagger from five providers: trip state, currency helper,
 * trips manager, localization and date helper. The create method stores the providers. Each get
 * call takes one value from every provider and passes them to newInstance, which calls the
 * presenter constructor.
 */
package com.quanorex.trips.refunds.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.common.net.TripsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds one provider per constructor parameter of RefundPresenter, in the same order as that
 * constructor.
 */
public final class RefundPresenter_Factory implements Factory<RefundPresenter> {
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<TripsManager> tripsManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private RefundPresenter_Factory(Provider<TripsState> tripsStateProvider,
      Provider<CurrencyUtils> currencyUtilsProvider, Provider<TripsManager> tripsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.tripsStateProvider = tripsStateProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.tripsManagerProvider = tripsManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  /**
   * A new presenter is built on every call, because newInstance always uses new; none is cached
   * here.
   */
  @Override
  public RefundPresenter get() {
    return newInstance(tripsStateProvider.get(), currencyUtilsProvider.get(), tripsManagerProvider.get(), localizationUtilsProvider.get(), dateUtilsProvider.get());
  }

  /**
   * The only way to obtain this factory, since the constructor is private; no provider is called
   * until get runs.
   */
  public static RefundPresenter_Factory create(Provider<TripsState> tripsStateProvider,
      Provider<CurrencyUtils> currencyUtilsProvider, Provider<TripsManager> tripsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new RefundPresenter_Factory(tripsStateProvider, currencyUtilsProvider, tripsManagerProvider, localizationUtilsProvider, dateUtilsProvider);
  }

  /**
   * Arguments are passed positionally as state, currency, manager, localization, date, so any
   * change to the RefundPresenter constructor's parameter order must be mirrored here and in get.
   */
  public static RefundPresenter newInstance(TripsState tripsState, CurrencyUtils currencyUtils,
      TripsManager tripsManager, LocalizationUtils localizationUtils, DateUtils dateUtils) {
    return new RefundPresenter(tripsState, currencyUtils, tripsManager, localizationUtils, dateUtils);
  }
}

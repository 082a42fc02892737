/*
 * Supplies ClaimListAdapter instances to Dagger, giving each one the localization utilities and
 * date utilities it needs. create stores the two providers, and every get calls both of them again
 * and passes the results to the adapter's constructor.
 */
package com.quanorex.user.claims.logic.adapter;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClaimListAdapter_Factory implements Factory<ClaimListAdapter> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private ClaimListAdapter_Factory(Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public ClaimListAdapter get() {
    // Returns a new adapter on each call, fetching the localization utilities first and then the
    // date utilities, in the constructor's order.
    return newInstance(localizationUtilsProvider.get(), dateUtilsProvider.get());
  }

  public static ClaimListAdapter_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new ClaimListAdapter_Factory(localizationUtilsProvider, dateUtilsProvider);
  }

  /**
   * Builds an adapter directly from existing instances; get uses it as well, so construction lives
   * in one place.
   */
  public static ClaimListAdapter newInstance(LocalizationUtils localizationUtils,
      DateUtils dateUtils) {
    return new ClaimListAdapter(localizationUtils, dateUtils);
  }
}

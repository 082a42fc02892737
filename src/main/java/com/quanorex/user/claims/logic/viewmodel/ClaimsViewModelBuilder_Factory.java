/*
 * Supplies ClaimsViewModelBuilder instances to Dagger, taking the localization utilities from a
 * provider that create stores. Each get queries that provider once and passes the result to the
 * builder's constructor.
 */
package com.quanorex.user.claims.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClaimsViewModelBuilder_Factory implements Factory<ClaimsViewModelBuilder> {
  private final Provider<LocalizationUtils> mLocalizationUtilsProvider;

  private ClaimsViewModelBuilder_Factory(Provider<LocalizationUtils> mLocalizationUtilsProvider) {
    this.mLocalizationUtilsProvider = mLocalizationUtilsProvider;
  }

  @Override
  public ClaimsViewModelBuilder get() {
    // Returns a new builder on every call; sharing of the localization utilities is left to the
    // provider's scoping.
    return newInstance(mLocalizationUtilsProvider.get());
  }

  public static ClaimsViewModelBuilder_Factory create(
      Provider<LocalizationUtils> mLocalizationUtilsProvider) {
    return new ClaimsViewModelBuilder_Factory(mLocalizationUtilsProvider);
  }

  /**
   * Builds a builder from an existing instance; get relies on it too.
   */
  public static ClaimsViewModelBuilder newInstance(LocalizationUtils mLocalizationUtils) {
    return new ClaimsViewModelBuilder(mLocalizationUtils);
  }
}

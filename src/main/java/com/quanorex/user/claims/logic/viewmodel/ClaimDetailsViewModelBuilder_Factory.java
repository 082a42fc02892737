/*
 * Supplies ClaimDetailsViewModelBuilder instances to Dagger; their single dependency, the
 * localization utilities, comes from a provider held since create. Each get asks that provider
 * again and passes the value to the builder's constructor.
 */
package com.quanorex.user.claims.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClaimDetailsViewModelBuilder_Factory implements Factory<ClaimDetailsViewModelBuilder> {
  private final Provider<LocalizationUtils> mLocalizationUtilsProvider;

  private ClaimDetailsViewModelBuilder_Factory(
      Provider<LocalizationUtils> mLocalizationUtilsProvider) {
    this.mLocalizationUtilsProvider = mLocalizationUtilsProvider;
  }

  @Override
  public ClaimDetailsViewModelBuilder get() {
    // A new builder is made on every call; only the provider's scope decides whether builders
    // share the same localization utilities.
    return newInstance(mLocalizationUtilsProvider.get());
  }

  public static ClaimDetailsViewModelBuilder_Factory create(
      Provider<LocalizationUtils> mLocalizationUtilsProvider) {
    return new ClaimDetailsViewModelBuilder_Factory(mLocalizationUtilsProvider);
  }

  /**
   * Constructs a builder without a provider; get routes through it so both paths match.
   */
  public static ClaimDetailsViewModelBuilder newInstance(LocalizationUtils mLocalizationUtils) {
    return new ClaimDetailsViewModelBuilder(mLocalizationUtils);
  }
}

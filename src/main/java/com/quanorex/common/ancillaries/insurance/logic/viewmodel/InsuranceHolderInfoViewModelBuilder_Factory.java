/*
 * Provides InsuranceHolderInfoViewModelBuilder objects as a Dagger Factory: it stores a
 * LocalizationUtils provider and a DateUtils provider, and each get() takes one value from each
 * and constructs a new builder through the static newInstance.
 */
package com.quanorex.common.ancillaries.insurance.logic.viewmodel;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsuranceHolderInfoViewModelBuilder_Factory implements Factory<InsuranceHolderInfoViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  public InsuranceHolderInfoViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public InsuranceHolderInfoViewModelBuilder get() {
    // Both providers are queried on every call, localization first, matching the builder
    // constructor's parameter order.
    return newInstance(localizationUtilsProvider.get(), dateUtilsProvider.get());
  }

  public static InsuranceHolderInfoViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new InsuranceHolderInfoViewModelBuilder_Factory(localizationUtilsProvider, dateUtilsProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand, skipping the providers.
   */
  public static InsuranceHolderInfoViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      DateUtils dateUtils) {
    return new InsuranceHolderInfoViewModelBuilder(localizationUtils, dateUtils);
  }
}

/*
 * Supplies Dagger with BeneficiaryFormViewModelBuilder instances, each one built from a
 * LocalizationUtils and a DateUtils taken from the two held providers. get() reads both providers
 * and passes the values to newInstance, which calls the constructor.
 */
package com.quanorex.user.beneficiaries.logic.viewModels;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeneficiaryFormViewModelBuilder_Factory implements Factory<BeneficiaryFormViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  public BeneficiaryFormViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public BeneficiaryFormViewModelBuilder get() {
    // Each call reads both providers again, localization first and then dates, and returns a new
    // builder; whether those two dependencies are shared between builders is decided by the
    // providers' own bindings.
    return newInstance(localizationUtilsProvider.get(), dateUtilsProvider.get());
  }

  public static BeneficiaryFormViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new BeneficiaryFormViewModelBuilder_Factory(localizationUtilsProvider, dateUtilsProvider);
  }

  /**
   * Takes its dependencies directly and involves no providers, so code that already holds the two
   * values can use it.
   */
  public static BeneficiaryFormViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      DateUtils dateUtils) {
    return new BeneficiaryFormViewModelBuilder(localizationUtils, dateUtils);
  }
}

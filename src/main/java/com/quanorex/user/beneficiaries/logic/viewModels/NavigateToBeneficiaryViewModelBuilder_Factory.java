/*
 * Supplies NavigateToBeneficiaryViewModelBuilder instances to Dagger; get() reads the single
 * LocalizationUtils provider and hands the value to newInstance.
 */
package com.quanorex.user.beneficiaries.logic.viewModels;

import com.quanorex.android.common.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigateToBeneficiaryViewModelBuilder_Factory implements Factory<NavigateToBeneficiaryViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public NavigateToBeneficiaryViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public NavigateToBeneficiaryViewModelBuilder get() {
    // Calls the provider again on every get() and returns a new builder each time.
    return newInstance(localizationUtilsProvider.get());
  }

  public static NavigateToBeneficiaryViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new NavigateToBeneficiaryViewModelBuilder_Factory(localizationUtilsProvider);
  }

  /**
   * Builds the object from a value supplied by the caller rather than from the provider.
   */
  public static NavigateToBeneficiaryViewModelBuilder newInstance(LocalizationUtils localizationUtils) {
    return new NavigateToBeneficiaryViewModelBuilder(localizationUtils);
  }
}

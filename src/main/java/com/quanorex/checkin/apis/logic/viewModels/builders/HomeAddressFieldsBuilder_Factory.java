/*
 * Hands out HomeAddressFieldsBuilder instances through Dagger's Factory interface. get() asks the
 * provider for a LocalizationUtils each time and constructs a new builder.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeAddressFieldsBuilder_Factory implements Factory<HomeAddressFieldsBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public HomeAddressFieldsBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public HomeAddressFieldsBuilder get() {
    return newInstance(localizationUtilsProvider.get());
  }

  /**
   * Only stores the provider, so nothing is resolved until get() runs.
   */
  public static HomeAddressFieldsBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new HomeAddressFieldsBuilder_Factory(localizationUtilsProvider);
  }

  /**
   * Builds directly from an existing LocalizationUtils, with no provider involved.
   */
  public static HomeAddressFieldsBuilder newInstance(LocalizationUtils localizationUtils) {
    return new HomeAddressFieldsBuilder(localizationUtils);
  }
}

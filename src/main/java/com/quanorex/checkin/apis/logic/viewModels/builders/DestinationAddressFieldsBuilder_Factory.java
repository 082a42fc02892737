/*
 * Hands out DestinationAddressFieldsBuilder instances through Dagger's Factory interface. get()
 * asks the stored provider for a LocalizationUtils on each call and passes it to newInstance,
 * which constructs a new builder every time.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DestinationAddressFieldsBuilder_Factory implements Factory<DestinationAddressFieldsBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public DestinationAddressFieldsBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public DestinationAddressFieldsBuilder get() {
    return newInstance(localizationUtilsProvider.get());
  }

  /**
   * Only wraps the provider; no LocalizationUtils is resolved until get() is called.
   */
  public static DestinationAddressFieldsBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new DestinationAddressFieldsBuilder_Factory(localizationUtilsProvider);
  }

  public static DestinationAddressFieldsBuilder newInstance(
      LocalizationUtils localizationUtils) {
    return new DestinationAddressFieldsBuilder(localizationUtils);
  }
}

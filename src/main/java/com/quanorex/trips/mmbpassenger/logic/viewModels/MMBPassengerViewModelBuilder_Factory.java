/*
 * Supplies MMBPassengerViewModelBuilder objects to Dagger. get() asks the stored provider for a
 * LocalizationUtils each time it is called and hands it to newInstance. newInstance is the one
 * place that calls the builder's constructor, so code without a provider can build one directly.
 */
package com.quanorex.trips.mmbpassenger.logic.viewModels;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MMBPassengerViewModelBuilder_Factory implements Factory<MMBPassengerViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private MMBPassengerViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public MMBPassengerViewModelBuilder get() {
    return newInstance(localizationUtilsProvider.get());
  }

  public static MMBPassengerViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new MMBPassengerViewModelBuilder_Factory(localizationUtilsProvider);
  }

  public static MMBPassengerViewModelBuilder newInstance(LocalizationUtils localizationUtils) {
    return new MMBPassengerViewModelBuilder(localizationUtils);
  }
}

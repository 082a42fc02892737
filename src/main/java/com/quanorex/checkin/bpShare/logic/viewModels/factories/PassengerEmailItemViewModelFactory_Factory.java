/*
 * Dagger Factory for PassengerEmailItemViewModelFactory, whose only dependency is
 * LocalizationUtils. create keeps the provider. get reads a LocalizationUtils from that provider
 * on each call and builds a new PassengerEmailItemViewModelFactory through newInstance.
 * newInstance can also be called directly with a ready LocalizationUtils.
 */
package com.quanorex.checkin.bpShare.logic.viewModels.factories;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassengerEmailItemViewModelFactory_Factory implements Factory<PassengerEmailItemViewModelFactory> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private PassengerEmailItemViewModelFactory_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public PassengerEmailItemViewModelFactory get() {
    return newInstance(localizationUtilsProvider.get());
  }

  public static PassengerEmailItemViewModelFactory_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new PassengerEmailItemViewModelFactory_Factory(localizationUtilsProvider);
  }

  public static PassengerEmailItemViewModelFactory newInstance(
      LocalizationUtils localizationUtils) {
    return new PassengerEmailItemViewModelFactory(localizationUtils);
  }
}

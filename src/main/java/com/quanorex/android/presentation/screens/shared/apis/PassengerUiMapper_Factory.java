/*
 * Builds PassengerUiMapper instances for Dagger from one LocalizationUtils provider, with the same
 * shape as the domain mapper factory. get() resolves the provider on every call, and newInstance()
 * calls the constructor.
 */
package com.quanorex.android.presentation.screens.shared.apis;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassengerUiMapper_Factory implements Factory<PassengerUiMapper> {
  /**
   * This provider is held unresolved, so each get() fetches LocalizationUtils again from the
   * provider.
   */
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private PassengerUiMapper_Factory(Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public PassengerUiMapper get() {
    return newInstance(localizationUtilsProvider.get());
  }

  public static PassengerUiMapper_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new PassengerUiMapper_Factory(localizationUtilsProvider);
  }

  public static PassengerUiMapper newInstance(LocalizationUtils localizationUtils) {
    return new PassengerUiMapper(localizationUtils);
  }
}

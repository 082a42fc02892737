/*
 * Builds PassengerDomainMapper instances for Dagger from a single LocalizationUtils provider.
 * get() resolves the provider on each call and passes the result to newInstance(), which calls the
 * constructor.
 */
package com.quanorex.android.presentation.screens.shared.apis;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassengerDomainMapper_Factory implements Factory<PassengerDomainMapper> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private PassengerDomainMapper_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public PassengerDomainMapper get() {
    return newInstance(localizationUtilsProvider.get());
  }

  public static PassengerDomainMapper_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new PassengerDomainMapper_Factory(localizationUtilsProvider);
  }

  /**
   * Works without Dagger: given a LocalizationUtils directly, it builds the mapper the same way
   * get() does.
   */
  public static PassengerDomainMapper newInstance(LocalizationUtils localizationUtils) {
    return new PassengerDomainMapper(localizationUtils);
  }
}

/*
 * Builds BiometricTutorialPresenter for Dagger from its single LocalizationUtils dependency.
 * create wraps a provider in a new factory, and get asks that provider for a value on every call
 * and passes it to newInstance, which can also be called directly.
 */
package com.quanorex.common.biometric.walkthrough;

import com.quanorex.android.common.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricTutorialPresenter_Factory implements Factory<BiometricTutorialPresenter> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public BiometricTutorialPresenter_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public BiometricTutorialPresenter get() {
    return newInstance(localizationUtilsProvider.get());
  }

  public static BiometricTutorialPresenter_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new BiometricTutorialPresenter_Factory(localizationUtilsProvider);
  }

  public static BiometricTutorialPresenter newInstance(LocalizationUtils localizationUtils) {
    return new BiometricTutorialPresenter(localizationUtils);
  }
}

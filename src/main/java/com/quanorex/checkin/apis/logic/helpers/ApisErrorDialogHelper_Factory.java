/*
 * Dagger factory for ApisErrorDialogHelper. create wraps a LocalizationUtils provider. get asks
 * that provider for a value on every call and builds a helper from it. newInstance builds a helper
 * directly from a supplied LocalizationUtils.
 */
package com.quanorex.checkin.apis.logic.helpers;

import com.quanorex.android.common.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApisErrorDialogHelper_Factory implements Factory<ApisErrorDialogHelper> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public ApisErrorDialogHelper_Factory(Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public ApisErrorDialogHelper get() {
    // Each call constructs a new helper, and none is cached here.
    return newInstance(localizationUtilsProvider.get());
  }

  public static ApisErrorDialogHelper_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new ApisErrorDialogHelper_Factory(localizationUtilsProvider);
  }

  public static ApisErrorDialogHelper newInstance(LocalizationUtils localizationUtils) {
    return new ApisErrorDialogHelper(localizationUtils);
  }
}

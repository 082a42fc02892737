/*
 * Creates HandleOcrHelper objects from a LocalizationUtils provider. create only keeps the
 * provider. Each get call resolves it and passes the value to newInstance, so each call returns a
 * separate helper built around whatever LocalizationUtils the provider yields.
 */
package com.quanorex.android.presentation.screens.shared.apis.helpers;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HandleOcrHelper_Factory implements Factory<HandleOcrHelper> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private HandleOcrHelper_Factory(Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public HandleOcrHelper get() {
    // A failure inside the provider surfaces here, and no helper is built.
    return newInstance(localizationUtilsProvider.get());
  }

  public static HandleOcrHelper_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new HandleOcrHelper_Factory(localizationUtilsProvider);
  }

  public static HandleOcrHelper newInstance(LocalizationUtils localizationUtils) {
    return new HandleOcrHelper(localizationUtils);
  }
}

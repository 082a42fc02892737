/*
 * Supplies MoreViewModelBuilder instances to Dagger, building each one from a LocalizationUtils
 * taken from the held provider.
 */
package com.quanorex.common.more.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreViewModelBuilder_Factory implements Factory<MoreViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public MoreViewModelBuilder_Factory(Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  /**
   * get() pulls a LocalizationUtils from the provider on every call and passes it to newInstance,
   * so each call constructs a new MoreViewModelBuilder.
   */
  @Override
  public MoreViewModelBuilder get() {
    return newInstance(localizationUtilsProvider.get());
  }

  public static MoreViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new MoreViewModelBuilder_Factory(localizationUtilsProvider);
  }

  public static MoreViewModelBuilder newInstance(LocalizationUtils localizationUtils) {
    return new MoreViewModelBuilder(localizationUtils);
  }
}

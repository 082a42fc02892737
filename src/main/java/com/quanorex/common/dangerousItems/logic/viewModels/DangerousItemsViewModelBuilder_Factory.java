/*
 * Creates DangerousItemsViewModelBuilder for Dagger. The factory keeps one LocalizationUtils
 * provider, and get takes a value from it and passes it to newInstance, which calls the
 * constructor.
 */
package com.quanorex.common.dangerousItems.logic.viewModels;

import com.quanorex.android.common.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DangerousItemsViewModelBuilder_Factory implements Factory<DangerousItemsViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public DangerousItemsViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public DangerousItemsViewModelBuilder get() {
    // Every call yields a new builder, and whether they share one LocalizationUtils depends on how
    // that provider is scoped.
    return newInstance(localizationUtilsProvider.get());
  }

  public static DangerousItemsViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new DangerousItemsViewModelBuilder_Factory(localizationUtilsProvider);
  }

  public static DangerousItemsViewModelBuilder newInstance(LocalizationUtils localizationUtils) {
    return new DangerousItemsViewModelBuilder(localizationUtils);
  }
}

/*
 * Builds AncillariesSummaryItemViewModelFactory objects for Dagger. create wraps a
 * LocalizationUtils provider, and each get call resolves that provider and passes the result to
 * newInstance, which runs the constructor.
 */
package com.quanorex.trips.mmb.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AncillariesSummaryItemViewModelFactory_Factory implements Factory<AncillariesSummaryItemViewModelFactory> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Private, so instances come only through create.
   */
  private AncillariesSummaryItemViewModelFactory_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public AncillariesSummaryItemViewModelFactory get() {
    // Resolves the provider on every call and caches nothing, so each get constructs a new factory
    // object.
    return newInstance(localizationUtilsProvider.get());
  }

  public static AncillariesSummaryItemViewModelFactory_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new AncillariesSummaryItemViewModelFactory_Factory(localizationUtilsProvider);
  }

  public static AncillariesSummaryItemViewModelFactory newInstance(
      LocalizationUtils localizationUtils) {
    return new AncillariesSummaryItemViewModelFactory(localizationUtils);
  }
}

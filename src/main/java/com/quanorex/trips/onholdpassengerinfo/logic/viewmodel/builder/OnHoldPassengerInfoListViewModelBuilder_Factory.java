/*
 * Produces OnHoldPassengerInfoListViewModelBuilder objects. create wraps a LocalizationUtils
 * provider, and get resolves that provider each time before handing the result to newInstance.
 */
package com.quanorex.trips.onholdpassengerinfo.logic.viewmodel.builder;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnHoldPassengerInfoListViewModelBuilder_Factory implements Factory<OnHoldPassengerInfoListViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private OnHoldPassengerInfoListViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public OnHoldPassengerInfoListViewModelBuilder get() {
    // Nothing is cached here, so repeated get calls construct a new builder each time.
    return newInstance(localizationUtilsProvider.get());
  }

  public static OnHoldPassengerInfoListViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new OnHoldPassengerInfoListViewModelBuilder_Factory(localizationUtilsProvider);
  }

  /**
   * Static shortcut that builds the list builder from an already resolved dependency.
   */
  public static OnHoldPassengerInfoListViewModelBuilder newInstance(
      LocalizationUtils localizationUtils) {
    return new OnHoldPassengerInfoListViewModelBuilder(localizationUtils);
  }
}

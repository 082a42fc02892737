/*
 * Supplies the onholdpassengerinfo package's OnHoldContactInfoViewModelBuilder, a class separate
 * from the same-named builder in onholdcontactinfo. Each get builds a new one from a
 * LocalizationUtils freshly taken from the stored provider.
 */
package com.quanorex.trips.onholdpassengerinfo.logic.viewmodel.builder;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnHoldContactInfoViewModelBuilder_Factory implements Factory<OnHoldContactInfoViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private OnHoldContactInfoViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public OnHoldContactInfoViewModelBuilder get() {
    return newInstance(localizationUtilsProvider.get());
  }

  public static OnHoldContactInfoViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new OnHoldContactInfoViewModelBuilder_Factory(localizationUtilsProvider);
  }

  /**
   * Construction path used by get, also callable with a LocalizationUtils obtained elsewhere.
   */
  public static OnHoldContactInfoViewModelBuilder newInstance(
      LocalizationUtils localizationUtils) {
    return new OnHoldContactInfoViewModelBuilder(localizationUtils);
  }
}

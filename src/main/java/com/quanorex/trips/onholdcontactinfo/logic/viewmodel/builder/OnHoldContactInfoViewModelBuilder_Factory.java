/*
 * Builds OnHoldContactInfoViewModelBuilder objects from a stored LocalizationUtils provider,
 * resolving that provider only when get is called. Nothing is cached here, so each get call asks
 * the provider again and constructs a new builder.
 */
package com.quanorex.trips.onholdcontactinfo.logic.viewmodel.builder;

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
   * Direct construction path that get delegates to; callers that already hold a LocalizationUtils
   * can use it without a provider.
   */
  public static OnHoldContactInfoViewModelBuilder newInstance(
      LocalizationUtils localizationUtils) {
    return new OnHoldContactInfoViewModelBuilder(localizationUtils);
  }
}

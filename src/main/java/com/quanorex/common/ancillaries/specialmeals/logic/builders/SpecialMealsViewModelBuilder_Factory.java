/*
 * Supplies SpecialMealsViewModelBuilder instances to Dagger from a single LocalizationUtils
 * provider. get() resolves that provider and hands the value to newInstance, which constructs a
 * new builder on each call.
 */
package com.quanorex.common.ancillaries.specialmeals.logic.builders;

import com.quanorex.android.common.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialMealsViewModelBuilder_Factory implements Factory<SpecialMealsViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public SpecialMealsViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public SpecialMealsViewModelBuilder get() {
    // The provider is asked on every call rather than once at construction, so each builder
    // receives whatever the provider returns at that moment.
    return newInstance(localizationUtilsProvider.get());
  }

  public static SpecialMealsViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new SpecialMealsViewModelBuilder_Factory(localizationUtilsProvider);
  }

  public static SpecialMealsViewModelBuilder newInstance(LocalizationUtils localizationUtils) {
    return new SpecialMealsViewModelBuilder(localizationUtils);
  }
}

/*
 * Builds FrequentFlyerViewModelBuilder objects for Dagger from three providers: localization
 * utilities, a passenger type mapper and validation utilities. create only stores the providers.
 * Each get call then pulls one value from every provider and hands them, in constructor order, to
 * newInstance, which calls the builder's constructor directly.
 */
package com.quanorex.checkin.frequentFlyer.logic.viewModels;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.core.utils.PassengerTypeMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FrequentFlyerViewModelBuilder_Factory implements Factory<FrequentFlyerViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<PassengerTypeMapper> passengerTypeMapperProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private FrequentFlyerViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<PassengerTypeMapper> passengerTypeMapperProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.passengerTypeMapperProvider = passengerTypeMapperProvider;
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public FrequentFlyerViewModelBuilder get() {
    // The providers are read on every call, so whether the three dependencies are shared or new
    // each time depends on how those providers are scoped, not on this factory.
    return newInstance(localizationUtilsProvider.get(), passengerTypeMapperProvider.get(), validationUtilsProvider.get());
  }

  public static FrequentFlyerViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<PassengerTypeMapper> passengerTypeMapperProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    return new FrequentFlyerViewModelBuilder_Factory(localizationUtilsProvider, passengerTypeMapperProvider, validationUtilsProvider);
  }

  /**
   * Lets a caller that already holds the dependencies skip the providers; the argument order must
   * match the builder constructor.
   */
  public static FrequentFlyerViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      PassengerTypeMapper passengerTypeMapper, ValidationUtils validationUtils) {
    return new FrequentFlyerViewModelBuilder(localizationUtils, passengerTypeMapper, validationUtils);
  }
}

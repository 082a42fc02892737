/*
 * Builds PassengersInfoViewModelBuilder objects for Dagger from six providers. Three of them
 * supply the builders created by the other factories in this package:
 * PassengerFormInfoFieldsBuilder, PassengersScrollViewModelsBuilder and
 * ContactInfoFormFieldsBuilder. The other three supply PassengersInfoValidator, LocalizationUtils
 * and CurrencyUtils. The create method stores the providers, and get asks each of them once per
 * call before passing the results to newInstance, which calls the constructor. A single get can
 * therefore set off the providers of the nested builders and, through them, the providers of their
 * own dependencies.
 */
package com.quanorex.booking.passengers.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.booking.passengers.logic.utils.PassengersInfoValidator;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengersInfoViewModelBuilder_Factory implements Factory<PassengersInfoViewModelBuilder> {
  /**
   * This provider and the next two supply builders that are themselves built from providers, so
   * their own dependencies are resolved when get runs here.
   */
  private final Provider<PassengerFormInfoFieldsBuilder> passengerFormInfoFieldsBuilderProvider;

  private final Provider<PassengersScrollViewModelsBuilder> passengersScrollViewModelsBuilderProvider;

  private final Provider<ContactInfoFormFieldsBuilder> contactInfoFormFieldsBuilderProvider;

  /**
   * The validator type arrives here directly and also inside the form fields and contact info
   * builders. Whether these are one shared object depends on how the providers are scoped.
   */
  private final Provider<PassengersInfoValidator> passengersInfoValidatorProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  public PassengersInfoViewModelBuilder_Factory(
      Provider<PassengerFormInfoFieldsBuilder> passengerFormInfoFieldsBuilderProvider,
      Provider<PassengersScrollViewModelsBuilder> passengersScrollViewModelsBuilderProvider,
      Provider<ContactInfoFormFieldsBuilder> contactInfoFormFieldsBuilderProvider,
      Provider<PassengersInfoValidator> passengersInfoValidatorProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.passengerFormInfoFieldsBuilderProvider = passengerFormInfoFieldsBuilderProvider;
    this.passengersScrollViewModelsBuilderProvider = passengersScrollViewModelsBuilderProvider;
    this.contactInfoFormFieldsBuilderProvider = contactInfoFormFieldsBuilderProvider;
    this.passengersInfoValidatorProvider = passengersInfoValidatorProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public PassengersInfoViewModelBuilder get() {
    // Arguments follow the constructor order: form fields builder, scroll builder, contact info
    // builder, validator, localization utilities, currency utilities. Each provider is called once
    // for every get.
    return newInstance(passengerFormInfoFieldsBuilderProvider.get(), passengersScrollViewModelsBuilderProvider.get(), contactInfoFormFieldsBuilderProvider.get(), passengersInfoValidatorProvider.get(), localizationUtilsProvider.get(), currencyUtilsProvider.get());
  }

  public static PassengersInfoViewModelBuilder_Factory create(
      Provider<PassengerFormInfoFieldsBuilder> passengerFormInfoFieldsBuilderProvider,
      Provider<PassengersScrollViewModelsBuilder> passengersScrollViewModelsBuilderProvider,
      Provider<ContactInfoFormFieldsBuilder> contactInfoFormFieldsBuilderProvider,
      Provider<PassengersInfoValidator> passengersInfoValidatorProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new PassengersInfoViewModelBuilder_Factory(passengerFormInfoFieldsBuilderProvider, passengersScrollViewModelsBuilderProvider, contactInfoFormFieldsBuilderProvider, passengersInfoValidatorProvider, localizationUtilsProvider, currencyUtilsProvider);
  }

  public static PassengersInfoViewModelBuilder newInstance(
      PassengerFormInfoFieldsBuilder passengerFormInfoFieldsBuilder,
      PassengersScrollViewModelsBuilder passengersScrollViewModelsBuilder,
      ContactInfoFormFieldsBuilder contactInfoFormFieldsBuilder,
      PassengersInfoValidator passengersInfoValidator, LocalizationUtils localizationUtils,
      CurrencyUtils currencyUtils) {
    // Callers that already hold all six dependencies can use this method to skip the providers
    // entirely.
    return new PassengersInfoViewModelBuilder(passengerFormInfoFieldsBuilder, passengersScrollViewModelsBuilder, contactInfoFormFieldsBuilder, passengersInfoValidator, localizationUtils, currencyUtils);
  }
}

/*
 * Builds ContactInfoFormFieldsBuilder objects for Dagger from three providers: a
 * PassengersInfoValidator, LocalizationUtils and ValidationUtils. The create method stores the
 * providers in a new factory. Each call to get pulls one value from every provider and hands them
 * to newInstance, which calls the constructor. The validator it needs is of the type that
 * PassengersInfoValidator_Factory creates.
 */
package com.quanorex.booking.passengers.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.common.utils.validation.ValidationUtils;
import com.quanorex.booking.passengers.logic.utils.PassengersInfoValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactInfoFormFieldsBuilder_Factory implements Factory<ContactInfoFormFieldsBuilder> {
  private final Provider<PassengersInfoValidator> validatorProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  public ContactInfoFormFieldsBuilder_Factory(Provider<PassengersInfoValidator> validatorProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    this.validatorProvider = validatorProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public ContactInfoFormFieldsBuilder get() {
    // The providers are queried in constructor order (validator, localization, validation) on
    // every call, so no instance is kept between calls.
    return newInstance(validatorProvider.get(), localizationUtilsProvider.get(), validationUtilsProvider.get());
  }

  public static ContactInfoFormFieldsBuilder_Factory create(
      Provider<PassengersInfoValidator> validatorProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    return new ContactInfoFormFieldsBuilder_Factory(validatorProvider, localizationUtilsProvider, validationUtilsProvider);
  }

  public static ContactInfoFormFieldsBuilder newInstance(PassengersInfoValidator validator,
      LocalizationUtils localizationUtils, ValidationUtils validationUtils) {
    // A caller that already holds the three objects can build the builder here without any
    // providers.
    return new ContactInfoFormFieldsBuilder(validator, localizationUtils, validationUtils);
  }
}

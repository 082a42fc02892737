/*
 * Builds PassengerFormInfoFieldsBuilder objects for Dagger from five providers: DateUtils,
 * LocalizationUtils, GenderAndTitleMapper, PassengersInfoValidator and ValidationUtils. The create
 * method stores them in a new factory. Each call to get asks every provider once and forwards the
 * results to newInstance, which calls the constructor with them in the same order. The factory
 * keeps no built instance, so any reuse of the builder or its dependencies is decided by the
 * providers passed to create.
 */
package com.quanorex.booking.passengers.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.common.utils.validation.ValidationUtils;
import com.quanorex.booking.passengers.logic.utils.PassengersInfoValidator;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.GenderAndTitleMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerFormInfoFieldsBuilder_Factory implements Factory<PassengerFormInfoFieldsBuilder> {
  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<GenderAndTitleMapper> genderAndTitleMapperProvider;

  private final Provider<PassengersInfoValidator> infoValidatorProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  public PassengerFormInfoFieldsBuilder_Factory(Provider<DateUtils> dateUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<GenderAndTitleMapper> genderAndTitleMapperProvider,
      Provider<PassengersInfoValidator> infoValidatorProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.genderAndTitleMapperProvider = genderAndTitleMapperProvider;
    this.infoValidatorProvider = infoValidatorProvider;
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public PassengerFormInfoFieldsBuilder get() {
    // The five values are fetched in the order the constructor declares them. Adding, removing or
    // reordering a constructor parameter means changing this call, create and newInstance
    // together, or the wiring no longer compiles.
    return newInstance(dateUtilsProvider.get(), localizationUtilsProvider.get(), genderAndTitleMapperProvider.get(), infoValidatorProvider.get(), validationUtilsProvider.get());
  }

  public static PassengerFormInfoFieldsBuilder_Factory create(
      Provider<DateUtils> dateUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<GenderAndTitleMapper> genderAndTitleMapperProvider,
      Provider<PassengersInfoValidator> infoValidatorProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    return new PassengerFormInfoFieldsBuilder_Factory(dateUtilsProvider, localizationUtilsProvider, genderAndTitleMapperProvider, infoValidatorProvider, validationUtilsProvider);
  }

  public static PassengerFormInfoFieldsBuilder newInstance(DateUtils dateUtils,
      LocalizationUtils localizationUtils, GenderAndTitleMapper genderAndTitleMapper,
      PassengersInfoValidator infoValidator, ValidationUtils validationUtils) {
    // The validator passed here is of the type that PassengersInfoValidator_Factory creates.
    // ContactInfoFormFieldsBuilder receives one of the same type, so the two builders share one
    // validator only if the provider returns the same object.
    return new PassengerFormInfoFieldsBuilder(dateUtils, localizationUtils, genderAndTitleMapper, infoValidator, validationUtils);
  }
}

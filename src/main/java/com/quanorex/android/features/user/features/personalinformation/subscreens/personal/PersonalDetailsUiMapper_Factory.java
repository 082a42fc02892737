/*
 * Supplies PersonalDetailsUiMapper objects to the Dagger graph: get reads a ValidationUtils from
 * the stored provider and passes it to newInstance, which performs the plain constructor call.
 */
package com.quanorex.android.features.user.features.personalinformation.subscreens.personal;

import com.quanorex.android.common.common.utils.validation.ValidationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PersonalDetailsUiMapper_Factory implements Factory<PersonalDetailsUiMapper> {
  private final Provider<ValidationUtils> validationUtilsProvider;

  private PersonalDetailsUiMapper_Factory(Provider<ValidationUtils> validationUtilsProvider) {
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public PersonalDetailsUiMapper get() {
    return newInstance(validationUtilsProvider.get());
  }

  public static PersonalDetailsUiMapper_Factory create(
      Provider<ValidationUtils> validationUtilsProvider) {
    return new PersonalDetailsUiMapper_Factory(validationUtilsProvider);
  }

  /**
   * A static path that skips the provider, for callers that already hold a ValidationUtils.
   */
  public static PersonalDetailsUiMapper newInstance(ValidationUtils validationUtils) {
    return new PersonalDetailsUiMapper(validationUtils);
  }
}

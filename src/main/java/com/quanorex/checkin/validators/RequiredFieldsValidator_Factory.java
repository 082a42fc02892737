/*
 * Supplies RequiredFieldsValidator objects for Dagger. get fetches a DateUtils from the held
 * provider and hands it to newInstance, which calls the validator's constructor.
 */
package com.quanorex.checkin.validators;

import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequiredFieldsValidator_Factory implements Factory<RequiredFieldsValidator> {
  private final Provider<DateUtils> dateUtilsProvider;

  public RequiredFieldsValidator_Factory(Provider<DateUtils> dateUtilsProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public RequiredFieldsValidator get() {
    // Each call yields a new validator; only the DateUtils may be shared, as the provider decides.
    return newInstance(dateUtilsProvider.get());
  }

  public static RequiredFieldsValidator_Factory create(Provider<DateUtils> dateUtilsProvider) {
    return new RequiredFieldsValidator_Factory(dateUtilsProvider);
  }

  public static RequiredFieldsValidator newInstance(DateUtils dateUtils) {
    return new RequiredFieldsValidator(dateUtils);
  }
}

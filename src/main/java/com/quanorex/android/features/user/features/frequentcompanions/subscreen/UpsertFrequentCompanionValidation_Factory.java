/*
 * Builds UpsertFrequentCompanionValidation objects for the dependency graph. create wraps a
 * provider of ValidationUtils, and each get call pulls a ValidationUtils instance from it and
 * passes it to newInstance, which calls the constructor.
 */
package com.quanorex.android.features.user.features.frequentcompanions.subscreen;

import com.quanorex.android.common.common.utils.validation.ValidationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpsertFrequentCompanionValidation_Factory implements Factory<UpsertFrequentCompanionValidation> {
  private final Provider<ValidationUtils> validationUtilsProvider;

  private UpsertFrequentCompanionValidation_Factory(
      Provider<ValidationUtils> validationUtilsProvider) {
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public UpsertFrequentCompanionValidation get() {
    // The provider is resolved on every call, so whether helpers share one ValidationUtils depends
    // on how that type is bound.
    return newInstance(validationUtilsProvider.get());
  }

  public static UpsertFrequentCompanionValidation_Factory create(
      Provider<ValidationUtils> validationUtilsProvider) {
    return new UpsertFrequentCompanionValidation_Factory(validationUtilsProvider);
  }

  public static UpsertFrequentCompanionValidation newInstance(
      ValidationUtils validationUtils) {
    return new UpsertFrequentCompanionValidation(validationUtils);
  }
}

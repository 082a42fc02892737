/*
 * Supplies FareWarningDialogViewModelBuilder instances, whose only dependency is
 * LocalizationUtils. The provider is stored at construction and queried on each get(), and
 * newInstance passes the result to the builder's constructor. Unlike the dependency-free factory,
 * create() makes a new factory on every call instead of reusing one.
 */
package com.quanorex.booking.upselling.logic.viewModels.builders;

import com.quanorex.android.common.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FareWarningDialogViewModelBuilder_Factory implements Factory<FareWarningDialogViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public FareWarningDialogViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public FareWarningDialogViewModelBuilder get() {
    // Each call queries the provider again and returns a new builder.
    return newInstance(localizationUtilsProvider.get());
  }

  public static FareWarningDialogViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new FareWarningDialogViewModelBuilder_Factory(localizationUtilsProvider);
  }

  public static FareWarningDialogViewModelBuilder newInstance(
      LocalizationUtils localizationUtils) {
    return new FareWarningDialogViewModelBuilder(localizationUtils);
  }
}

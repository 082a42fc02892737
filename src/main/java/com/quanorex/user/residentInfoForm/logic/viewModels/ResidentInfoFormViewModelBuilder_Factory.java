/*
 * Builds ResidentInfoFormViewModelBuilder objects for Dagger from a single LocalizationUtils
 * dependency held behind a provider. create() wraps that provider in a factory, and get() resolves
 * it and passes the result to newInstance(), which callers already holding a LocalizationUtils can
 * also call directly.
 */
package com.quanorex.user.residentInfoForm.logic.viewModels;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResidentInfoFormViewModelBuilder_Factory implements Factory<ResidentInfoFormViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private ResidentInfoFormViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  /**
   * Every call constructs a new builder; only the LocalizationUtils may be shared, depending on
   * what the provider returns.
   */
  @Override
  public ResidentInfoFormViewModelBuilder get() {
    return newInstance(localizationUtilsProvider.get());
  }

  public static ResidentInfoFormViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new ResidentInfoFormViewModelBuilder_Factory(localizationUtilsProvider);
  }

  public static ResidentInfoFormViewModelBuilder newInstance(LocalizationUtils localizationUtils) {
    return new ResidentInfoFormViewModelBuilder(localizationUtils);
  }
}

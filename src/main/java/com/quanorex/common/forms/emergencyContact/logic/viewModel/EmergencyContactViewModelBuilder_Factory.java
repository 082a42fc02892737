/*
 * Supplies EmergencyContactViewModelBuilder objects to Dagger from providers for LocalizationUtils
 * and ValidationUtils. create() stores the providers unresolved. get() resolves both on every call
 * and builds a fresh builder. The static newInstance bypasses providers and hands given objects
 * straight to the constructor.
 */
package com.quanorex.common.forms.emergencyContact.logic.viewModel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EmergencyContactViewModelBuilder_Factory implements Factory<EmergencyContactViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  /**
   * Private, leaving create() as the only entry point; a null provider is stored and fails only
   * when get() calls it.
   */
  private EmergencyContactViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.validationUtilsProvider = validationUtilsProvider;
  }

  /**
   * Localization is fetched before validation, matching the constructor's argument order; each
   * call yields a new builder even if the dependencies themselves are shared.
   */
  @Override
  public EmergencyContactViewModelBuilder get() {
    return new EmergencyContactViewModelBuilder(
        localizationUtilsProvider.get(), validationUtilsProvider.get());
  }

  public static EmergencyContactViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    return new EmergencyContactViewModelBuilder_Factory(
        localizationUtilsProvider, validationUtilsProvider);
  }

  /** Proxies {@link EmergencyContactViewModelBuilder#EmergencyContactViewModelBuilder}. */
  public static EmergencyContactViewModelBuilder newInstance(
      LocalizationUtils localizationUtils, ValidationUtils validationUtils) {
    return new EmergencyContactViewModelBuilder(localizationUtils, validationUtils);
  }
}

/*
 * Supplies DisruptionContactViewModelBuilder objects to Dagger, which needs a LocalizationUtils
 * and a ValidationUtils. create() stores the two providers without resolving them. get() asks both
 * providers each time it runs. The static newInstance skips providers and passes ready objects
 * straight to the constructor.
 */
package com.quanorex.common.forms.disruptionContact.logic.viewModel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DisruptionContactViewModelBuilder_Factory implements Factory<DisruptionContactViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  /**
   * The constructor is private, so create() is the only way to obtain a factory, and nothing is
   * resolved until get() runs.
   */
  private DisruptionContactViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.validationUtilsProvider = validationUtilsProvider;
  }

  /**
   * Each call builds a new builder, reading localization before validation to match the
   * constructor's argument order; whether the two dependencies are shared depends on the
   * providers' bindings.
   */
  @Override
  public DisruptionContactViewModelBuilder get() {
    return new DisruptionContactViewModelBuilder(
        localizationUtilsProvider.get(), validationUtilsProvider.get());
  }

  public static DisruptionContactViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<ValidationUtils> validationUtilsProvider) {
    return new DisruptionContactViewModelBuilder_Factory(
        localizationUtilsProvider, validationUtilsProvider);
  }

  /** Proxies {@link DisruptionContactViewModelBuilder#DisruptionContactViewModelBuilder}. */
  public static DisruptionContactViewModelBuilder newInstance(
      LocalizationUtils localizationUtils, ValidationUtils validationUtils) {
    return new DisruptionContactViewModelBuilder(localizationUtils, validationUtils);
  }
}

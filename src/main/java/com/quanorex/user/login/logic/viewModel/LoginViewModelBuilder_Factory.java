/*
 * Supplies LoginViewModelBuilder objects to Dagger, built from a ValidationUtils and a
 * LocalizationUtils. create stores the two providers. Each get() asks them for one value apiece,
 * validation first, and passes both to newInstance, which calls the constructor, so every get()
 * returns a new builder. newInstance can also be called directly with utilities already at hand.
 */
package com.quanorex.user.login.logic.viewModel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginViewModelBuilder_Factory implements Factory<LoginViewModelBuilder> {
  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private LoginViewModelBuilder_Factory(
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.validationUtilsProvider = validationUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public LoginViewModelBuilder get() {
    // The argument order follows the constructor: validation utils first, then localization utils.
    return newInstance(
        validationUtilsProvider.get(), localizationUtilsProvider.get());
  }

  public static LoginViewModelBuilder_Factory create(
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new LoginViewModelBuilder_Factory(validationUtilsProvider, localizationUtilsProvider);
  }

  public static LoginViewModelBuilder newInstance(
      ValidationUtils validationUtils, LocalizationUtils localizationUtils) {
    return new LoginViewModelBuilder(validationUtils, localizationUtils);
  }
}

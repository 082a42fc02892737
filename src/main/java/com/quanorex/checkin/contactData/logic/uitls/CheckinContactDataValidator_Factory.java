/*
 * Dagger factory for CheckinContactDataValidator. create stores providers for localization utils,
 * validation utils and user storage, and get resolves all three and passes them to newInstance.
 * Within this factory, newInstance is the only place the validator constructor is called, so a
 * change to that constructor's parameters must be made there as well.
 */
package com.quanorex.checkin.contactData.logic.uitls;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckinContactDataValidator_Factory implements Factory<CheckinContactDataValidator> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  /**
   * Private, so callers obtain a factory only through create.
   */
  private CheckinContactDataValidator_Factory(Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
  }

  @Override
  public CheckinContactDataValidator get() {
    return newInstance(localizationUtilsProvider.get(), validationUtilsProvider.get(), userStorageServiceProvider.get());
  }

  public static CheckinContactDataValidator_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    return new CheckinContactDataValidator_Factory(localizationUtilsProvider, validationUtilsProvider, userStorageServiceProvider);
  }

  /**
   * Static and provider-free, so a caller that already holds the three objects can build a
   * validator directly.
   */
  public static CheckinContactDataValidator newInstance(LocalizationUtils localizationUtils,
      ValidationUtils validationUtils, UserStorageService userStorageService) {
    return new CheckinContactDataValidator(localizationUtils, validationUtils, userStorageService);
  }
}

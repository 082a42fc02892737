/*
 * Builds EnrollmentViewModelBuilder objects for Dagger from two providers, one per constructor
 * argument. get reads both providers and hands the values to newInstance, which calls the
 * constructor. create is how the factory is assembled, and newInstance can also be called directly
 * with dependencies already at hand.
 */
package com.quanorex.user.register.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnrollmentViewModelBuilder_Factory implements Factory<EnrollmentViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private EnrollmentViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
  }

  @Override
  public EnrollmentViewModelBuilder get() {
    // Providers are read on every call, not when the factory is made, localization first and
    // storage second.
    return newInstance(localizationUtilsProvider.get(), userStorageServiceProvider.get());
  }

  public static EnrollmentViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    return new EnrollmentViewModelBuilder_Factory(localizationUtilsProvider, userStorageServiceProvider);
  }

  public static EnrollmentViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      UserStorageService userStorageService) {
    return new EnrollmentViewModelBuilder(localizationUtils, userStorageService);
  }
}

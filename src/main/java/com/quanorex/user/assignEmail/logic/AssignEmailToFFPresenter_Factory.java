/*
 * Supplies AssignEmailToFFPresenter instances through Dagger from five providers: a form
 * validator, a localization helper, an update-customer request builder, a user storage service and
 * a user manager. create stores the providers, and get resolves all five on every call and passes
 * them in constructor order to newInstance. newInstance is the only place here that calls the
 * presenter's constructor. Code holding already built dependencies can call newInstance without
 * any providers.
 */
package com.quanorex.user.assignEmail.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.IdentityFormValidatorUtils;
import com.quanorex.user.common.net.requests.builder.UpdateCustomerRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssignEmailToFFPresenter_Factory implements Factory<AssignEmailToFFPresenter> {
  private final Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UpdateCustomerRequestBuilder> updateCustomerRequestBuilderProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Private, so create is the only way to get a factory; the fields set here are final, so a
   * factory's providers never change after construction.
   */
  private AssignEmailToFFPresenter_Factory(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UpdateCustomerRequestBuilder> updateCustomerRequestBuilderProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<UserManager> userManagerProvider) {
    this.identityFormValidatorUtilsProvider = identityFormValidatorUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.updateCustomerRequestBuilderProvider = updateCustomerRequestBuilderProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public AssignEmailToFFPresenter get() {
    // The arguments are resolved left to right, in the order the presenter constructor declares
    // them. Because all five types differ, a reordering would fail to compile rather than silently
    // swap values.
    return newInstance(identityFormValidatorUtilsProvider.get(), localizationUtilsProvider.get(),
        updateCustomerRequestBuilderProvider.get(), userStorageServiceProvider.get(), userManagerProvider.get());
  }

  public static AssignEmailToFFPresenter_Factory create(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UpdateCustomerRequestBuilder> updateCustomerRequestBuilderProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<UserManager> userManagerProvider) {
    return new AssignEmailToFFPresenter_Factory(identityFormValidatorUtilsProvider, localizationUtilsProvider,
        updateCustomerRequestBuilderProvider, userStorageServiceProvider, userManagerProvider);
  }

  /**
   * Static and free of providers, it builds one presenter from concrete values with no caching,
   * and each call returns a new object.
   */
  public static AssignEmailToFFPresenter newInstance(
      IdentityFormValidatorUtils identityFormValidatorUtils, LocalizationUtils localizationUtils,
      UpdateCustomerRequestBuilder updateCustomerRequestBuilder,
      UserStorageService userStorageService, UserManager userManager) {
    return new AssignEmailToFFPresenter(identityFormValidatorUtils, localizationUtils, updateCustomerRequestBuilder,
        userStorageService, userManager);
  }
}

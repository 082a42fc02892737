/*
 * Builds EnrollmentValidator objects for Dagger from three providers: user state, identity form
 * validation helpers and user storage. create stores the providers, and get resolves them on each
 * call and passes them to newInstance, which calls the validator constructor.
 */
package com.quanorex.user.register.logic;

import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.IdentityFormValidatorUtils;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnrollmentValidator_Factory implements Factory<EnrollmentValidator> {
  private final Provider<UserState> userStateProvider;

  private final Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  /**
   * Private; instances come only from create, and no provider is queried here.
   */
  private EnrollmentValidator_Factory(Provider<UserState> userStateProvider,
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    this.userStateProvider = userStateProvider;
    this.identityFormValidatorUtilsProvider = identityFormValidatorUtilsProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
  }

  /**
   * Each call returns a new validator; whether the three dependencies are shared between
   * validators depends on how their bindings are scoped.
   */
  @Override
  public EnrollmentValidator get() {
    return newInstance(userStateProvider.get(), identityFormValidatorUtilsProvider.get(), userStorageServiceProvider.get());
  }

  public static EnrollmentValidator_Factory create(Provider<UserState> userStateProvider,
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    return new EnrollmentValidator_Factory(userStateProvider, identityFormValidatorUtilsProvider, userStorageServiceProvider);
  }

  /**
   * Argument order follows the EnrollmentValidator constructor; the three types differ, so a
   * mismatch fails to compile.
   */
  public static EnrollmentValidator newInstance(UserState userState,
      IdentityFormValidatorUtils identityFormValidatorUtils,
      UserStorageService userStorageService) {
    return new EnrollmentValidator(userState, identityFormValidatorUtils, userStorageService);
  }
}

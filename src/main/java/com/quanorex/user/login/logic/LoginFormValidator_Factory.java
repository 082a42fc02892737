/*
 * Builds LoginFormValidator objects for Dagger: create stores a provider of
 * IdentityFormValidatorUtils, and each get() pulls one utils instance from it and passes it to
 * newInstance. newInstance calls the constructor directly, so code that already holds the utils
 * can build a validator without any provider.
 */
package com.quanorex.user.login.logic;

import com.quanorex.core.utils.IdentityFormValidatorUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginFormValidator_Factory implements Factory<LoginFormValidator> {
  private final Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider;

  private LoginFormValidator_Factory(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider) {
    this.identityFormValidatorUtilsProvider = identityFormValidatorUtilsProvider;
  }

  @Override
  public LoginFormValidator get() {
    return newInstance(identityFormValidatorUtilsProvider.get());
  }

  public static LoginFormValidator_Factory create(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider) {
    return new LoginFormValidator_Factory(identityFormValidatorUtilsProvider);
  }

  public static LoginFormValidator newInstance(
      IdentityFormValidatorUtils identityFormValidatorUtils) {
    return new LoginFormValidator(identityFormValidatorUtils);
  }
}

/*
 * Supplies RegisterValidator objects built from an IdentityFormValidatorUtils and a UserState.
 * create wires the two providers into a factory, and get() reads one value from each and passes
 * them through newInstance to the validator constructor.
 */
package com.quanorex.user.register.logic;

import com.quanorex.core.utils.IdentityFormValidatorUtils;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterValidator_Factory implements Factory<RegisterValidator> {
  private final Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider;

  private final Provider<UserState> userStateProvider;

  public RegisterValidator_Factory(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<UserState> userStateProvider) {
    this.identityFormValidatorUtilsProvider = identityFormValidatorUtilsProvider;
    this.userStateProvider = userStateProvider;
  }

  @Override
  public RegisterValidator get() {
    // A new validator is built on each call, using whatever UserState userStateProvider returns at
    // that moment.
    return newInstance(identityFormValidatorUtilsProvider.get(), userStateProvider.get());
  }

  public static RegisterValidator_Factory create(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider,
      Provider<UserState> userStateProvider) {
    return new RegisterValidator_Factory(identityFormValidatorUtilsProvider, userStateProvider);
  }

  /**
   * The arguments follow the validator constructor: the form validation utilities first, then the
   * user state.
   */
  public static RegisterValidator newInstance(
      IdentityFormValidatorUtils identityFormValidatorUtils, UserState userState) {
    return new RegisterValidator(identityFormValidatorUtils, userState);
  }
}

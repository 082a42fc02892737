/*
 * Creates PersonalInfoValidator objects for Dagger from a UserState and an
 * IdentityFormValidatorUtils, each behind a Provider. get resolves both providers at call time and
 * passes the results to newInstance, which calls the validator's constructor. The factory holds
 * only the two providers, so repeated get calls yield new validators whose dependencies depend on
 * each binding's scope.
 */
package com.quanorex.user.personalInfo.logic;

import com.quanorex.core.utils.IdentityFormValidatorUtils;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInfoValidator_Factory implements Factory<PersonalInfoValidator> {
  private final Provider<UserState> userStateProvider;

  private final Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider;

  public PersonalInfoValidator_Factory(Provider<UserState> userStateProvider,
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider) {
    this.userStateProvider = userStateProvider;
    this.identityFormValidatorUtilsProvider = identityFormValidatorUtilsProvider;
  }

  @Override
  public PersonalInfoValidator get() {
    return newInstance(userStateProvider.get(), identityFormValidatorUtilsProvider.get());
  }

  public static PersonalInfoValidator_Factory create(Provider<UserState> userStateProvider,
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider) {
    return new PersonalInfoValidator_Factory(userStateProvider, identityFormValidatorUtilsProvider);
  }

  /**
   * Builds a validator from dependencies the caller already holds, with no provider lookup.
   */
  public static PersonalInfoValidator newInstance(UserState userState,
      IdentityFormValidatorUtils identityFormValidatorUtils) {
    return new PersonalInfoValidator(userState, identityFormValidatorUtils);
  }
}

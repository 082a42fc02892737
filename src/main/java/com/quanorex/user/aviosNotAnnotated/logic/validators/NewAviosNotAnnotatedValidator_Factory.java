/*
 * Supplies NewAviosNotAnnotatedValidator objects to Dagger. Each get() call pulls an
 * IdentityFormValidatorUtils from the stored provider and hands it to the validator's constructor
 * through newInstance.
 */
package com.quanorex.user.aviosNotAnnotated.logic.validators;

import com.quanorex.core.utils.IdentityFormValidatorUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewAviosNotAnnotatedValidator_Factory implements Factory<NewAviosNotAnnotatedValidator> {
  private final Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider;

  private NewAviosNotAnnotatedValidator_Factory(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider) {
    this.identityFormValidatorUtilsProvider = identityFormValidatorUtilsProvider;
  }

  @Override
  public NewAviosNotAnnotatedValidator get() {
    // Makes a new validator on every call. Whether successive validators share one utils object
    // depends only on how the supplied provider is scoped.
    return newInstance(identityFormValidatorUtilsProvider.get());
  }

  public static NewAviosNotAnnotatedValidator_Factory create(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider) {
    return new NewAviosNotAnnotatedValidator_Factory(identityFormValidatorUtilsProvider);
  }

  /**
   * Builds a validator from a dependency that is already resolved, with no provider involved.
   */
  public static NewAviosNotAnnotatedValidator newInstance(
      IdentityFormValidatorUtils identityFormValidatorUtils) {
    return new NewAviosNotAnnotatedValidator(identityFormValidatorUtils);
  }
}

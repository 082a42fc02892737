/*
 * Builds ContactInfoValidator instances for Dagger. get pulls an IdentityFormValidatorUtils from
 * the held provider and passes it to newInstance, which calls the validator's constructor. create
 * wraps a provider in a new factory, and newInstance builds a validator directly when the utils
 * object is already at hand.
 */
package com.quanorex.checkin.validators;

import com.quanorex.core.utils.IdentityFormValidatorUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactInfoValidator_Factory implements Factory<ContactInfoValidator> {
  private final Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider;

  public ContactInfoValidator_Factory(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider) {
    this.identityFormValidatorUtilsProvider = identityFormValidatorUtilsProvider;
  }

  @Override
  public ContactInfoValidator get() {
    // The provider is asked again on every call, so whether two validators share one utils object
    // depends on how that provider is scoped.
    return newInstance(identityFormValidatorUtilsProvider.get());
  }

  public static ContactInfoValidator_Factory create(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider) {
    return new ContactInfoValidator_Factory(identityFormValidatorUtilsProvider);
  }

  public static ContactInfoValidator newInstance(
      IdentityFormValidatorUtils identityFormValidatorUtils) {
    return new ContactInfoValidator(identityFormValidatorUtils);
  }
}

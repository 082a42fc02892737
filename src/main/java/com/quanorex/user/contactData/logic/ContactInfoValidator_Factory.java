/*
 * Builds ContactInfoValidator objects around an IdentityFormValidatorUtils supplied by a provider;
 * create() stores the provider, and each get() fetches a utils instance and hands it to
 * newInstance, which returns a new validator.
 */
package com.quanorex.user.contactData.logic;

import com.quanorex.core.utils.IdentityFormValidatorUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("unused")
public final class ContactInfoValidator_Factory implements Factory<ContactInfoValidator> {
  private final Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider;

  private ContactInfoValidator_Factory(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider) {
    this.identityFormValidatorUtilsProvider = identityFormValidatorUtilsProvider;
  }

  @Override
  public ContactInfoValidator get() {
    // The provider is consulted per call, so the validator shares a utils object with other
    // consumers only if the provider hands out the same one.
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

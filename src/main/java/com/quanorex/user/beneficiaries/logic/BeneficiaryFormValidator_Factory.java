/*
 * Makes BeneficiaryFormValidator objects from a single IdentityFormValidatorUtils dependency,
 * which is fetched from its provider on every get and passed to the validator's constructor.
 */
package com.quanorex.user.beneficiaries.logic;

import com.quanorex.core.utils.IdentityFormValidatorUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeneficiaryFormValidator_Factory implements Factory<BeneficiaryFormValidator> {
  private final Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider;

  public BeneficiaryFormValidator_Factory(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider) {
    this.identityFormValidatorUtilsProvider = identityFormValidatorUtilsProvider;
  }

  @Override
  public BeneficiaryFormValidator get() {
    // The provider is asked on each call, so two gets yield two separate validators, each holding
    // whatever utils instance the provider returned.
    return newInstance(identityFormValidatorUtilsProvider.get());
  }

  public static BeneficiaryFormValidator_Factory create(
      Provider<IdentityFormValidatorUtils> identityFormValidatorUtilsProvider) {
    return new BeneficiaryFormValidator_Factory(identityFormValidatorUtilsProvider);
  }

  public static BeneficiaryFormValidator newInstance(
      IdentityFormValidatorUtils identityFormValidatorUtils) {
    return new BeneficiaryFormValidator(identityFormValidatorUtils);
  }
}

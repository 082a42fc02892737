/*
 * Hands VipLoungesInvitationFormValidator objects to Dagger: get() resolves ValidationUtils from
 * the stored provider, and newInstance wraps it in a new validator, so nothing is kept between
 * calls.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.form;

import com.quanorex.android.common.common.utils.validation.ValidationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VipLoungesInvitationFormValidator_Factory implements Factory<VipLoungesInvitationFormValidator> {
  private final Provider<ValidationUtils> validationUtilsProvider;

  private VipLoungesInvitationFormValidator_Factory(
      Provider<ValidationUtils> validationUtilsProvider) {
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public VipLoungesInvitationFormValidator get() {
    // The provider is queried here rather than in the constructor, so ValidationUtils is resolved
    // only when a validator is requested.
    return newInstance(validationUtilsProvider.get());
  }

  public static VipLoungesInvitationFormValidator_Factory create(
      Provider<ValidationUtils> validationUtilsProvider) {
    return new VipLoungesInvitationFormValidator_Factory(validationUtilsProvider);
  }

  public static VipLoungesInvitationFormValidator newInstance(ValidationUtils validationUtils) {
    return new VipLoungesInvitationFormValidator(validationUtils);
  }
}

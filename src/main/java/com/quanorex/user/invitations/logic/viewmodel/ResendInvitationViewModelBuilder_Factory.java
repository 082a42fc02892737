/*
 * Supplies ResendInvitationViewModelBuilder objects that depend on a LocalizationUtils. create()
 * wraps the given Provider in a new factory. get() reads one value from it and forwards that value
 * to newInstance(), the direct constructor call.
 */
package com.quanorex.user.invitations.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResendInvitationViewModelBuilder_Factory implements Factory<ResendInvitationViewModelBuilder> {
  private final Provider<LocalizationUtils> mLocalizationUtilsProvider;

  private ResendInvitationViewModelBuilder_Factory(
      Provider<LocalizationUtils> mLocalizationUtilsProvider) {
    this.mLocalizationUtilsProvider = mLocalizationUtilsProvider;
  }

  @Override
  public ResendInvitationViewModelBuilder get() {
    // The provider is consulted on every call, so each builder receives whatever value the
    // provider returns at that moment, and a new builder is made each time.
    return newInstance(mLocalizationUtilsProvider.get());
  }

  public static ResendInvitationViewModelBuilder_Factory create(
      Provider<LocalizationUtils> mLocalizationUtilsProvider) {
    return new ResendInvitationViewModelBuilder_Factory(mLocalizationUtilsProvider);
  }

  public static ResendInvitationViewModelBuilder newInstance(LocalizationUtils mLocalizationUtils) {
    return new ResendInvitationViewModelBuilder(mLocalizationUtils);
  }
}

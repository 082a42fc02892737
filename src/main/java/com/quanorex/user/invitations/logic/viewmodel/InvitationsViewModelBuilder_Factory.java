/*
 * Supplies InvitationsViewModelBuilder objects that need a LocalizationUtils, kept as a Provider
 * that create() stores in a new factory. get() pulls a value from the provider and passes it to
 * newInstance(), which only calls the builder's constructor and skips the provider.
 */
package com.quanorex.user.invitations.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvitationsViewModelBuilder_Factory implements Factory<InvitationsViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private InvitationsViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public InvitationsViewModelBuilder get() {
    // Each call builds a separate builder and reads the provider afresh; nothing from an earlier
    // call is reused.
    return newInstance(localizationUtilsProvider.get());
  }

  public static InvitationsViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new InvitationsViewModelBuilder_Factory(localizationUtilsProvider);
  }

  public static InvitationsViewModelBuilder newInstance(LocalizationUtils localizationUtils) {
    return new InvitationsViewModelBuilder(localizationUtils);
  }
}

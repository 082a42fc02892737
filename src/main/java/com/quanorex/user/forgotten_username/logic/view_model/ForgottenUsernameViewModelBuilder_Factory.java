/*
 * Supplies ForgottenUsernameViewModelBuilder to Dagger. Each get call resolves the single
 * LocalizationUtils provider and passes the value to newInstance, which calls the builder's
 * constructor; create is the only way to obtain a factory.
 */
package com.quanorex.user.forgotten_username.logic.view_model;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForgottenUsernameViewModelBuilder_Factory implements Factory<ForgottenUsernameViewModelBuilder> {
  private final Provider<LocalizationUtils> mLocalizationUtilsProvider;

  private ForgottenUsernameViewModelBuilder_Factory(
      Provider<LocalizationUtils> mLocalizationUtilsProvider) {
    this.mLocalizationUtilsProvider = mLocalizationUtilsProvider;
  }

  @Override
  public ForgottenUsernameViewModelBuilder get() {
    // The provider is resolved on every call rather than at construction, so each builder gets
    // whatever LocalizationUtils the binding currently supplies.
    return newInstance(mLocalizationUtilsProvider.get());
  }

  public static ForgottenUsernameViewModelBuilder_Factory create(
      Provider<LocalizationUtils> mLocalizationUtilsProvider) {
    return new ForgottenUsernameViewModelBuilder_Factory(mLocalizationUtilsProvider);
  }

  public static ForgottenUsernameViewModelBuilder newInstance(
      LocalizationUtils mLocalizationUtils) {
    return new ForgottenUsernameViewModelBuilder(mLocalizationUtils);
  }
}

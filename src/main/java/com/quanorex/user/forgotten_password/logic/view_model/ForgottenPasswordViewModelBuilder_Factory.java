/*
 * Supplies the view-model builder, whose only dependency is the localization utilities. create
 * stores the provider, and each get() reads it once and passes the value to newInstance, which
 * calls the builder constructor. newInstance can also be used directly with an object that already
 * exists.
 */
package com.quanorex.user.forgotten_password.logic.view_model;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForgottenPasswordViewModelBuilder_Factory implements Factory<ForgottenPasswordViewModelBuilder> {
  private final Provider<LocalizationUtils> mLocalizationUtilsProvider;

  private ForgottenPasswordViewModelBuilder_Factory(
      Provider<LocalizationUtils> mLocalizationUtilsProvider) {
    this.mLocalizationUtilsProvider = mLocalizationUtilsProvider;
  }

  @Override
  public ForgottenPasswordViewModelBuilder get() {
    // A fresh builder is made on every call.
    return newInstance(mLocalizationUtilsProvider.get());
  }

  public static ForgottenPasswordViewModelBuilder_Factory create(
      Provider<LocalizationUtils> mLocalizationUtilsProvider) {
    return new ForgottenPasswordViewModelBuilder_Factory(mLocalizationUtilsProvider);
  }

  public static ForgottenPasswordViewModelBuilder newInstance(LocalizationUtils mLocalizationUtils) {
    return new ForgottenPasswordViewModelBuilder(mLocalizationUtils);
  }
}

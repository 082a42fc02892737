/*
 * Builds RegisterViewModelBuilder objects for Dagger. The factory keeps a LocalizationUtils
 * provider, and each get() pulls a value from it and passes it through newInstance, so any reuse
 * of that value depends only on the provider.
 */
package com.quanorex.user.register.logic.viewmodel;

import com.quanorex.android.common.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModelBuilder_Factory implements Factory<RegisterViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public RegisterViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public RegisterViewModelBuilder get() {
    // Nothing is cached here, so a new builder is constructed on every call.
    return newInstance(localizationUtilsProvider.get());
  }

  public static RegisterViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new RegisterViewModelBuilder_Factory(localizationUtilsProvider);
  }

  public static RegisterViewModelBuilder newInstance(LocalizationUtils localizationUtils) {
    return new RegisterViewModelBuilder(localizationUtils);
  }
}

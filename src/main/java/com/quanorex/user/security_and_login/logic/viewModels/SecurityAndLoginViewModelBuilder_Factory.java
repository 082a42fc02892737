/*
 * Builds SecurityAndLoginViewModelBuilder objects from a LocalizationUtils provider and a
 * UserState provider. Each get() reads both providers, localization first, and passes the values
 * to newInstance, which calls the builder's two-argument constructor. create only wraps the
 * providers in a new factory.
 */
package com.quanorex.user.security_and_login.logic.viewModels;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityAndLoginViewModelBuilder_Factory implements Factory<SecurityAndLoginViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserState> userStateProvider;

  public SecurityAndLoginViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserState> userStateProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userStateProvider = userStateProvider;
  }

  @Override
  public SecurityAndLoginViewModelBuilder get() {
    // A new builder is constructed on every call. Whether the UserState it receives is shared
    // depends on that provider.
    return newInstance(localizationUtilsProvider.get(), userStateProvider.get());
  }

  public static SecurityAndLoginViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserState> userStateProvider) {
    return new SecurityAndLoginViewModelBuilder_Factory(localizationUtilsProvider, userStateProvider);
  }

  public static SecurityAndLoginViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      UserState userState) {
    return new SecurityAndLoginViewModelBuilder(localizationUtils, userState);
  }
}

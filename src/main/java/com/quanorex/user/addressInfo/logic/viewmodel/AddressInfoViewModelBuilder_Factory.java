/*
 * Supplies AddressInfoViewModelBuilder objects through Dagger. create wraps two providers, and get
 * pulls one localization helper and one user state from them on each call, then hands both to
 * newInstance, which calls the builder's constructor. Code that already holds the two values can
 * call newInstance directly without any providers.
 */
package com.quanorex.user.addressInfo.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressInfoViewModelBuilder_Factory implements Factory<AddressInfoViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserState> userStateProvider;

  private AddressInfoViewModelBuilder_Factory(Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserState> userStateProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userStateProvider = userStateProvider;
  }

  @Override
  public AddressInfoViewModelBuilder get() {
    // Both providers are asked again on every call, so those providers' bindings decide whether
    // two builders share a LocalizationUtils or UserState.
    return newInstance(localizationUtilsProvider.get(), userStateProvider.get());
  }

  public static AddressInfoViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserState> userStateProvider) {
    return new AddressInfoViewModelBuilder_Factory(localizationUtilsProvider, userStateProvider);
  }

  public static AddressInfoViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      UserState userState) {
    return new AddressInfoViewModelBuilder(localizationUtils, userState);
  }
}

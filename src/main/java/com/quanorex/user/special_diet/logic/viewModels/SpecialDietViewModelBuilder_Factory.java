/*
 * Supplies SpecialDietViewModelBuilder instances by resolving three providers and passing their
 * values to the builder's constructor through newInstance. The constructor is private, so create
 * is the only way to obtain the factory. Each call to get resolves all three providers again and
 * constructs a new builder.
 */
package com.quanorex.user.special_diet.logic.viewModels;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SpecialDietViewModelBuilder_Factory implements Factory<SpecialDietViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<UserState> userStateProvider;

  private SpecialDietViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<UserState> userStateProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.userStateProvider = userStateProvider;
  }

  @Override
  public SpecialDietViewModelBuilder get() {
    // Arguments are resolved left to right, so the localization provider is asked first and the
    // user state provider last. A failure in any of them stops construction before the builder
    // exists.
    return newInstance(localizationUtilsProvider.get(), userStorageServiceProvider.get(), userStateProvider.get());
  }

  public static SpecialDietViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<UserState> userStateProvider) {
    return new SpecialDietViewModelBuilder_Factory(localizationUtilsProvider, userStorageServiceProvider, userStateProvider);
  }

  public static SpecialDietViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      UserStorageService userStorageService, UserState userState) {
    return new SpecialDietViewModelBuilder(localizationUtils, userStorageService, userState);
  }
}

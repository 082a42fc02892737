/*
 * Builds FligthPreferencesViewModelBuilder objects for Dagger from a user state provider and a
 * localization utils provider. create stores both providers. Each get reads them in that order and
 * passes the values to newInstance, which calls the builder's constructor.
 */
package com.quanorex.user.flight_preferences.logic.viewModels;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FligthPreferencesViewModelBuilder_Factory implements Factory<FligthPreferencesViewModelBuilder> {
  private final Provider<UserState> userStateProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private FligthPreferencesViewModelBuilder_Factory(Provider<UserState> userStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.userStateProvider = userStateProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public FligthPreferencesViewModelBuilder get() {
    // A new builder is constructed on every call, even when both providers return the same objects
    // as before.
    return newInstance(userStateProvider.get(), localizationUtilsProvider.get());
  }

  public static FligthPreferencesViewModelBuilder_Factory create(
      Provider<UserState> userStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new FligthPreferencesViewModelBuilder_Factory(userStateProvider, localizationUtilsProvider);
  }

  public static FligthPreferencesViewModelBuilder newInstance(UserState userState,
      LocalizationUtils localizationUtils) {
    return new FligthPreferencesViewModelBuilder(userState, localizationUtils);
  }
}

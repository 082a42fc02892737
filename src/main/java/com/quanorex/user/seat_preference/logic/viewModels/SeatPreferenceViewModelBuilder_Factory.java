/*
 * Supplies SeatPreferenceViewModelBuilder objects to Dagger, built from localization utilities,
 * user storage and user state. create() keeps the three providers. get() resolves them in that
 * order and forwards them to newInstance(), which constructs the builder. The seat preference
 * presenter factory also takes a UserState, so whether both see one instance depends on how that
 * provider is bound.
 */
package com.quanorex.user.seat_preference.logic.viewModels;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SeatPreferenceViewModelBuilder_Factory implements Factory<SeatPreferenceViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<UserState> userStateProvider;

  private SeatPreferenceViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<UserState> userStateProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.userStateProvider = userStateProvider;
  }

  /**
   * Each call builds a new view-model builder. A failing provider stops the call before the
   * constructor runs, and the providers after it are not called.
   */
  @Override
  public SeatPreferenceViewModelBuilder get() {
    return newInstance(localizationUtilsProvider.get(), userStorageServiceProvider.get(), userStateProvider.get());
  }

  public static SeatPreferenceViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<UserState> userStateProvider) {
    return new SeatPreferenceViewModelBuilder_Factory(localizationUtilsProvider, userStorageServiceProvider, userStateProvider);
  }

  public static SeatPreferenceViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      UserStorageService userStorageService, UserState userState) {
    return new SeatPreferenceViewModelBuilder(localizationUtils, userStorageService, userState);
  }
}

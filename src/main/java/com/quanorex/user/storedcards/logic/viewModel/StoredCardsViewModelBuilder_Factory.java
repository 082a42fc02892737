/*
 * Produces StoredCardsViewModelBuilder objects. get() takes a LocalizationUtils and a UserState
 * from their providers and passes them to newInstance, which calls the constructor. Because the
 * constructor is private, a factory can only be obtained through create.
 */
package com.quanorex.user.storedcards.logic.viewModel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StoredCardsViewModelBuilder_Factory implements Factory<StoredCardsViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserState> userStateProvider;

  private StoredCardsViewModelBuilder_Factory(Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserState> userStateProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userStateProvider = userStateProvider;
  }

  @Override
  public StoredCardsViewModelBuilder get() {
    // A new builder is made on every call; nothing is cached, and a throwing provider stops
    // construction.
    return newInstance(localizationUtilsProvider.get(), userStateProvider.get());
  }

  public static StoredCardsViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserState> userStateProvider) {
    return new StoredCardsViewModelBuilder_Factory(localizationUtilsProvider, userStateProvider);
  }

  public static StoredCardsViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      UserState userState) {
    return new StoredCardsViewModelBuilder(localizationUtils, userState);
  }
}

/*
 * Builds AddressInfoValidator objects under Dagger's Factory contract from two Providers, one for
 * the user state and one for user storage. get reads both Providers and passes them to
 * newInstance.
 */
package com.quanorex.user.addressInfo.logic;

import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddressInfoValidator_Factory implements Factory<AddressInfoValidator> {
  private final Provider<UserState> userStateProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private AddressInfoValidator_Factory(Provider<UserState> userStateProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    this.userStateProvider = userStateProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
  }

  @Override
  public AddressInfoValidator get() {
    // Reads the state provider before the storage provider, and returns a new validator on every
    // call.
    return newInstance(userStateProvider.get(), userStorageServiceProvider.get());
  }

  public static AddressInfoValidator_Factory create(Provider<UserState> userStateProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    // Keeps both providers unread until get runs.
    return new AddressInfoValidator_Factory(userStateProvider, userStorageServiceProvider);
  }

  public static AddressInfoValidator newInstance(UserState userState,
      UserStorageService userStorageService) {
    // Lets callers that already hold both arguments build a validator without providers.
    return new AddressInfoValidator(userState, userStorageService);
  }
}

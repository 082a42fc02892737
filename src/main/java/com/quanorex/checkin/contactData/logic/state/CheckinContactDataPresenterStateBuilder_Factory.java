/*
 * Dagger factory that builds a CheckinContactDataPresenterStateBuilder from a UserStorageService
 * provider. create wraps the provider, and get resolves it and hands the result to newInstance.
 */
package com.quanorex.checkin.contactData.logic.state;

import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckinContactDataPresenterStateBuilder_Factory implements Factory<CheckinContactDataPresenterStateBuilder> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private CheckinContactDataPresenterStateBuilder_Factory(
      Provider<UserStorageService> userStorageServiceProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
  }

  @Override
  public CheckinContactDataPresenterStateBuilder get() {
    return newInstance(userStorageServiceProvider.get());
  }

  public static CheckinContactDataPresenterStateBuilder_Factory create(
      Provider<UserStorageService> userStorageServiceProvider) {
    return new CheckinContactDataPresenterStateBuilder_Factory(userStorageServiceProvider);
  }

  public static CheckinContactDataPresenterStateBuilder newInstance(
      UserStorageService userStorageService) {
    return new CheckinContactDataPresenterStateBuilder(userStorageService);
  }
}

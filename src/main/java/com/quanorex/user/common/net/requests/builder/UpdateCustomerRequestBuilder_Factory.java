package com.quanorex.user.common.net.requests.builder;

import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds UpdateCustomerRequestBuilder objects that need a UserStorageService; create() captures
 * the provider once, and each get() pulls a storage service from it and constructs a new builder
 * through newInstance.
 */
public final class UpdateCustomerRequestBuilder_Factory implements
    Factory<UpdateCustomerRequestBuilder> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private UpdateCustomerRequestBuilder_Factory(
      Provider<UserStorageService> userStorageServiceProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
  }

  @Override
  public UpdateCustomerRequestBuilder get() {
    return newInstance(userStorageServiceProvider.get());
  }

  public static UpdateCustomerRequestBuilder_Factory create(
      Provider<UserStorageService> userStorageServiceProvider) {
    return new UpdateCustomerRequestBuilder_Factory(userStorageServiceProvider);
  }

  /**
   * Lets callers that already hold a UserStorageService build the request builder without going
   * through a provider.
   */
  public static UpdateCustomerRequestBuilder newInstance(UserStorageService userStorageService) {
    return new UpdateCustomerRequestBuilder(userStorageService);
  }
}

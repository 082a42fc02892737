/*
 * Creates UserCredentialsRemoteDataSourceImpl instances for Dagger. create keeps a provider for
 * the credentials service and one for the remote error handler. Each get call takes one value from
 * each provider and passes them to newInstance, which calls the constructor.
 */
package com.quanorex.android.user_data.datasource.user.credentials;

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;
import com.quanorex.android.user_data.services.user.UserCredentialsService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserCredentialsRemoteDataSourceImpl_Factory implements Factory<UserCredentialsRemoteDataSourceImpl> {
  private final Provider<UserCredentialsService> userCredentialsServiceProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private UserCredentialsRemoteDataSourceImpl_Factory(
      Provider<UserCredentialsService> userCredentialsServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.userCredentialsServiceProvider = userCredentialsServiceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public UserCredentialsRemoteDataSourceImpl get() {
    // Reads both providers on every call and always constructs a new data source; whether the
    // service or handler is shared depends only on the providers.
    return newInstance(userCredentialsServiceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static UserCredentialsRemoteDataSourceImpl_Factory create(
      Provider<UserCredentialsService> userCredentialsServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new UserCredentialsRemoteDataSourceImpl_Factory(userCredentialsServiceProvider, remoteDataSourceErrorHandlerProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand; it adds no checks of its
   * own before calling the constructor.
   */
  public static UserCredentialsRemoteDataSourceImpl newInstance(
      UserCredentialsService userCredentialsService,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new UserCredentialsRemoteDataSourceImpl(userCredentialsService, remoteDataSourceErrorHandler);
  }
}

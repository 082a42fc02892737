/*
 * Creates MyProfileDataSourceImpl instances on demand for Dagger. create stores a provider for the
 * profile service and one for the error handler. Every get call pulls one value from each provider
 * and hands both to newInstance, which runs the constructor.
 */
package com.quanorex.android.user_data.datasource.profile;

import com.quanorex.android.user_data.datasource.errorhandler.UserSecurityDataSourceErrorHandler;
import com.quanorex.android.user_data.services.profile.MyProfileService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyProfileDataSourceImpl_Factory implements Factory<MyProfileDataSourceImpl> {
  private final Provider<MyProfileService> serviceProvider;

  /**
   * Supplies the security error handler type, not the general RemoteDataSourceErrorHandler that
   * the other data source factories here take.
   */
  private final Provider<UserSecurityDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private MyProfileDataSourceImpl_Factory(Provider<MyProfileService> serviceProvider,
                                          Provider<UserSecurityDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.serviceProvider = serviceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public MyProfileDataSourceImpl get() {
    // Queries both providers on each call, service first, so the returned data source is always a
    // new object even when the providers hand back shared dependencies.
    return newInstance(serviceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static MyProfileDataSourceImpl_Factory create(Provider<MyProfileService> serviceProvider,
                                                       Provider<UserSecurityDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new MyProfileDataSourceImpl_Factory(serviceProvider, remoteDataSourceErrorHandlerProvider);
  }

  public static MyProfileDataSourceImpl newInstance(MyProfileService service,
                                                    UserSecurityDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new MyProfileDataSourceImpl(service, remoteDataSourceErrorHandler);
  }
}

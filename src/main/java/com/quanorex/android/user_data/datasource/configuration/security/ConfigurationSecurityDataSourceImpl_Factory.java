/*
 * Builds ConfigurationSecurityDataSourceImpl from a ConfigurationSecurityService provider and a
 * UserSecurityDataSourceErrorHandler provider. create stores the pair, and each get reads the
 * service, then the handler, and hands both to newInstance, which calls the constructor. Every get
 * therefore yields a new data source, while the two dependencies are new or shared as their own
 * bindings decide.
 */
package com.quanorex.android.user_data.datasource.configuration.security;

import com.quanorex.android.user_data.datasource.errorhandler.UserSecurityDataSourceErrorHandler;
import com.quanorex.android.user_data.services.configuration.security.ConfigurationSecurityService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigurationSecurityDataSourceImpl_Factory implements Factory<ConfigurationSecurityDataSourceImpl> {
  private final Provider<ConfigurationSecurityService> serviceProvider;

  /**
   * Despite its name, this supplies the user-security error handler type, not a generic remote
   * handler.
   */
  private final Provider<UserSecurityDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private ConfigurationSecurityDataSourceImpl_Factory(
      Provider<ConfigurationSecurityService> serviceProvider,
      Provider<UserSecurityDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.serviceProvider = serviceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public ConfigurationSecurityDataSourceImpl get() {
    // The service is read before the handler, so if the service provider throws, the handler
    // provider is never called.
    return newInstance(serviceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static ConfigurationSecurityDataSourceImpl_Factory create(
      Provider<ConfigurationSecurityService> serviceProvider,
      Provider<UserSecurityDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new ConfigurationSecurityDataSourceImpl_Factory(serviceProvider, remoteDataSourceErrorHandlerProvider);
  }

  /**
   * Static construction path used when both values are already resolved.
   */
  public static ConfigurationSecurityDataSourceImpl newInstance(
      ConfigurationSecurityService service,
      UserSecurityDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new ConfigurationSecurityDataSourceImpl(service, remoteDataSourceErrorHandler);
  }
}

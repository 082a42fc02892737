/*
 * Produces ConfigurationSecurityRepositoryImpl instances, each built around a
 * ConfigurationSecurityDataSourceImpl obtained from the provider captured in create().
 */
package com.quanorex.android.user_data.repository.configuration.security;

import com.quanorex.android.user_data.datasource.configuration.security.ConfigurationSecurityDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigurationSecurityRepositoryImpl_Factory implements Factory<ConfigurationSecurityRepositoryImpl> {
  private final Provider<ConfigurationSecurityDataSourceImpl> dataSourceProvider;

  /**
   * The constructor is private, so create() is the only way to obtain this factory.
   */
  private ConfigurationSecurityRepositoryImpl_Factory(
      Provider<ConfigurationSecurityDataSourceImpl> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ConfigurationSecurityRepositoryImpl get() {
    // The data source is resolved when a repository is requested, not when the factory is created,
    // so the provider goes untouched until get() runs.
    return new ConfigurationSecurityRepositoryImpl(dataSourceProvider.get());
  }

  public static ConfigurationSecurityRepositoryImpl_Factory create(
      Provider<ConfigurationSecurityDataSourceImpl> dataSourceProvider) {
    return new ConfigurationSecurityRepositoryImpl_Factory(dataSourceProvider);
  }

  /**
   * Builds the repository straight from a supplied data source, skipping the provider.
   */
  public static ConfigurationSecurityRepositoryImpl newInstance(
      ConfigurationSecurityDataSourceImpl dataSource) {
    return new ConfigurationSecurityRepositoryImpl(dataSource);
  }
}

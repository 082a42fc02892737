/*
 * Supplies FrequentCompanionsRepositoryImpl instances from a provider of
 * FrequentCompanionsDataSourceImpl, the same data source type that AssociateRepositoryImpl_Factory
 * injects.
 */
package com.quanorex.android.user_data.repository.companions;

import com.quanorex.android.user_data.datasource.companions.FrequentCompanionsDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FrequentCompanionsRepositoryImpl_Factory implements Factory<FrequentCompanionsRepositoryImpl> {
  private final Provider<FrequentCompanionsDataSourceImpl> dataSourceProvider;

  private FrequentCompanionsRepositoryImpl_Factory(
      Provider<FrequentCompanionsDataSourceImpl> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FrequentCompanionsRepositoryImpl get() {
    // Each call asks the provider for a data source and builds a fresh repository around it;
    // nothing is cached here.
    return new FrequentCompanionsRepositoryImpl(dataSourceProvider.get());
  }

  public static FrequentCompanionsRepositoryImpl_Factory create(
      Provider<FrequentCompanionsDataSourceImpl> dataSourceProvider) {
    return new FrequentCompanionsRepositoryImpl_Factory(dataSourceProvider);
  }

  /**
   * Skips the provider for callers that already hold a data source.
   */
  public static FrequentCompanionsRepositoryImpl newInstance(
      FrequentCompanionsDataSourceImpl dataSource) {
    return new FrequentCompanionsRepositoryImpl(dataSource);
  }
}

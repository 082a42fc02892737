/*
 * Supplies AssociateRepositoryImpl instances, each one wrapping a FrequentCompanionsDataSourceImpl
 * taken from the stored provider.
 */
package com.quanorex.android.user_data.repository.associate;

import com.quanorex.android.user_data.datasource.companions.FrequentCompanionsDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssociateRepositoryImpl_Factory implements Factory<AssociateRepositoryImpl> {
  private final Provider<FrequentCompanionsDataSourceImpl> frequentDataSourceProvider;

  private AssociateRepositoryImpl_Factory(
      Provider<FrequentCompanionsDataSourceImpl> frequentDataSourceProvider) {
    this.frequentDataSourceProvider = frequentDataSourceProvider;
  }

  @Override
  public AssociateRepositoryImpl get() {
    // A new repository is built on every call, so whether instances are shared depends on how the
    // provider is scoped, not on this factory.
    return new AssociateRepositoryImpl(frequentDataSourceProvider.get());
  }

  public static AssociateRepositoryImpl_Factory create(
      Provider<FrequentCompanionsDataSourceImpl> frequentDataSourceProvider) {
    return new AssociateRepositoryImpl_Factory(frequentDataSourceProvider);
  }

  /**
   * Calls the constructor directly for code that already has the data source; no provider is
   * consulted.
   */
  public static AssociateRepositoryImpl newInstance(
      FrequentCompanionsDataSourceImpl frequentDataSource) {
    return new AssociateRepositoryImpl(frequentDataSource);
  }
}

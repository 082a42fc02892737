/*
 * Supplies VipLoungesRepositoryImpl instances to Dagger from a provider of VipLoungesDataSource.
 * create only stores the provider. It is resolved inside get, which returns a new repository from
 * newInstance on every call.
 */
package com.quanorex.android.data.mmb.viplounges.repository;

import com.quanorex.android.data.mmb.viplounges.datasource.VipLoungesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VipLoungesRepositoryImpl_Factory implements Factory<VipLoungesRepositoryImpl> {
  /**
   * Kept unresolved so that obtaining a data source is put off until a repository is requested.
   */
  private final Provider<VipLoungesDataSource> vipLoungesDataSourceProvider;

  private VipLoungesRepositoryImpl_Factory(
      Provider<VipLoungesDataSource> vipLoungesDataSourceProvider) {
    this.vipLoungesDataSourceProvider = vipLoungesDataSourceProvider;
  }

  @Override
  public VipLoungesRepositoryImpl get() {
    return newInstance(vipLoungesDataSourceProvider.get());
  }

  public static VipLoungesRepositoryImpl_Factory create(
      Provider<VipLoungesDataSource> vipLoungesDataSourceProvider) {
    return new VipLoungesRepositoryImpl_Factory(vipLoungesDataSourceProvider);
  }

  public static VipLoungesRepositoryImpl newInstance(VipLoungesDataSource vipLoungesDataSource) {
    return new VipLoungesRepositoryImpl(vipLoungesDataSource);
  }
}

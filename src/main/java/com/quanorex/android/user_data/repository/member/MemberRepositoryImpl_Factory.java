/*
 * Supplies MemberRepositoryImpl instances, each wrapping a MembersRemoteDataSource from the stored
 * provider.
 */
package com.quanorex.android.user_data.repository.member;

import com.quanorex.android.user_data.datasource.member.MembersRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MemberRepositoryImpl_Factory implements Factory<MemberRepositoryImpl> {
  private final Provider<MembersRemoteDataSource> remoteDataSourceProvider;

  private MemberRepositoryImpl_Factory(
      Provider<MembersRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public MemberRepositoryImpl get() {
    // The remote data source is fetched from its provider on each call and a new repository is
    // built around it, so repeated calls return distinct repositories.
    return new MemberRepositoryImpl(remoteDataSourceProvider.get());
  }

  public static MemberRepositoryImpl_Factory create(
      Provider<MembersRemoteDataSource> remoteDataSourceProvider) {
    return new MemberRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  /**
   * Builds the repository directly from a given data source, without any provider.
   */
  public static MemberRepositoryImpl newInstance(MembersRemoteDataSource remoteDataSource) {
    return new MemberRepositoryImpl(remoteDataSource);
  }
}

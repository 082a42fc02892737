/*
 * Creates MemberRepositoryImpl objects for Dagger from a remote and a local members data source,
 * each supplied by a separate Provider that is read only when get() runs.
 */
package com.quanorex.android.data.repository.member;

import com.quanorex.android.data.datasource.member.MembersLocalDataSource;
import com.quanorex.android.data.datasource.member.MembersRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemberRepositoryImpl_Factory implements Factory<MemberRepositoryImpl> {
  // Paired with localDataSourceProvider; get() reads this one first, and the two results go to the
  // repository constructor in that order.
  private final Provider<MembersRemoteDataSource> remoteDataSourceProvider;

  private final Provider<MembersLocalDataSource> localDataSourceProvider;

  public MemberRepositoryImpl_Factory(
      Provider<MembersRemoteDataSource> remoteDataSourceProvider,
      Provider<MembersLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public MemberRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static MemberRepositoryImpl_Factory create(
      Provider<MembersRemoteDataSource> remoteDataSourceProvider,
      Provider<MembersLocalDataSource> localDataSourceProvider) {
    return new MemberRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  // Builds the repository straight from ready data sources, bypassing providers; get() passes
  // through here too.
  public static MemberRepositoryImpl newInstance(MembersRemoteDataSource remoteDataSource,
      MembersLocalDataSource localDataSource) {
    return new MemberRepositoryImpl(remoteDataSource, localDataSource);
  }
}

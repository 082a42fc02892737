/*
 * Assembles MyProfileRepositoryImpl from four dependencies: MyProfileDataSourceImpl,
 * UserRemoteDataSource, MembersRemoteDataSource and UserLocalDataSource. create() captures a
 * provider for each, and get() resolves them in constructor order and builds a new repository on
 * every call. MembersRemoteDataSource is the same type that MemberRepositoryImpl_Factory injects.
 */
package com.quanorex.android.user_data.repository.profile;

import com.quanorex.android.data.core.user.UserLocalDataSource;
import com.quanorex.android.user_data.datasource.member.MembersRemoteDataSource;
import com.quanorex.android.user_data.datasource.profile.MyProfileDataSourceImpl;
import com.quanorex.android.user_data.datasource.user.UserRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyProfileRepositoryImpl_Factory implements Factory<MyProfileRepositoryImpl> {
  private final Provider<MyProfileDataSourceImpl> dataSourceProvider;

  private final Provider<UserRemoteDataSource> userDataSourceProvider;

  private final Provider<MembersRemoteDataSource> memberDataSourceProvider;

  private final Provider<UserLocalDataSource> localDataSourceProvider;

  private MyProfileRepositoryImpl_Factory(Provider<MyProfileDataSourceImpl> dataSourceProvider,
      Provider<UserRemoteDataSource> userDataSourceProvider,
      Provider<MembersRemoteDataSource> memberDataSourceProvider,
      Provider<UserLocalDataSource> localDataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.memberDataSourceProvider = memberDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public MyProfileRepositoryImpl get() {
    // The arguments must line up with the repository constructor as dataSource, userDataSource,
    // memberDataSource, localDataSource. Because all four types differ, a swapped pair fails to
    // compile rather than routing a dependency to the wrong parameter.
    return new MyProfileRepositoryImpl(dataSourceProvider.get(), userDataSourceProvider.get(), memberDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static MyProfileRepositoryImpl_Factory create(
      Provider<MyProfileDataSourceImpl> dataSourceProvider,
      Provider<UserRemoteDataSource> userDataSourceProvider,
      Provider<MembersRemoteDataSource> memberDataSourceProvider,
      Provider<UserLocalDataSource> localDataSourceProvider) {
    return new MyProfileRepositoryImpl_Factory(dataSourceProvider, userDataSourceProvider, memberDataSourceProvider, localDataSourceProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies build the repository directly, in the
   * same parameter order as the constructor.
   */
  public static MyProfileRepositoryImpl newInstance(MyProfileDataSourceImpl dataSource,
      UserRemoteDataSource userDataSource, MembersRemoteDataSource memberDataSource,
      UserLocalDataSource localDataSource) {
    return new MyProfileRepositoryImpl(dataSource, userDataSource, memberDataSource, localDataSource);
  }
}

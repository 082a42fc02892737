/*
 * Supplies UserRepositoryImpl objects to Dagger from four providers: the user local data source,
 * the user remote data source, the cache data source and the payment remote data source. create
 * stores them, and each get call reads every provider once. It passes the four values, in that
 * order, to newInstance, which runs the repository constructor. The factory keeps no other state.
 */
package com.quanorex.android.user_data.repository.user;

import com.quanorex.android.data.core.datasource.cache.CacheDataSource;
import com.quanorex.android.data.core.user.UserLocalDataSource;
import com.quanorex.android.payment_data.datasource.PaymentRemoteDataSource;
import com.quanorex.android.user_data.datasource.user.UserRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserLocalDataSource> localDataSourceProvider;

  private final Provider<UserRemoteDataSource> remoteDataSourceProvider;

  private final Provider<CacheDataSource> cacheDataSourceProvider;

  private final Provider<PaymentRemoteDataSource> paymentRemoteDataSourceProvider;

  private UserRepositoryImpl_Factory(
      Provider<UserLocalDataSource> localDataSourceProvider,
      Provider<UserRemoteDataSource> remoteDataSourceProvider,
      Provider<CacheDataSource> cacheDataSourceProvider,
      Provider<PaymentRemoteDataSource> paymentRemoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.paymentRemoteDataSourceProvider = paymentRemoteDataSourceProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Each call constructs a new repository. The providers are read in field order, local first
    // and payment last.
    return newInstance(
        localDataSourceProvider.get(),
        remoteDataSourceProvider.get(),
        cacheDataSourceProvider.get(),
        paymentRemoteDataSourceProvider.get());
  }

  /**
   * The constructor is private, so this is the only entry point; no provider is read until get.
   */
  public static UserRepositoryImpl_Factory create(
      Provider<UserLocalDataSource> localDataSourceProvider,
      Provider<UserRemoteDataSource> remoteDataSourceProvider,
      Provider<CacheDataSource> cacheDataSourceProvider,
      Provider<PaymentRemoteDataSource> paymentRemoteDataSourceProvider) {
    return new UserRepositoryImpl_Factory(
        localDataSourceProvider,
        remoteDataSourceProvider,
        cacheDataSourceProvider,
        paymentRemoteDataSourceProvider);
  }

  /**
   * For callers that already hold the four data sources and want a repository without going
   * through providers.
   */
  public static UserRepositoryImpl newInstance(
      UserLocalDataSource localDataSource,
      UserRemoteDataSource remoteDataSource,
      CacheDataSource cacheDataSource,
      PaymentRemoteDataSource paymentRemoteDataSource) {
    return new UserRepositoryImpl(
        localDataSource, remoteDataSource, cacheDataSource, paymentRemoteDataSource);
  }
}

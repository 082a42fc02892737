/*
 * Supplies UserCredentialsRepositoryImpl objects to Dagger from one provider of
 * UserCredentialsRemoteDataSourceImpl, the concrete class rather than an interface. create wraps
 * the provider, and each get asks it for a value and hands that value to newInstance, which calls
 * the constructor.
 */
package com.quanorex.android.user_data.repository.user;

import com.quanorex.android.user_data.datasource.user.credentials.UserCredentialsRemoteDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserCredentialsRepositoryImpl_Factory
    implements Factory<UserCredentialsRepositoryImpl> {
  private final Provider<UserCredentialsRemoteDataSourceImpl> remoteDataSourceProvider;

  private UserCredentialsRepositoryImpl_Factory(
      Provider<UserCredentialsRemoteDataSourceImpl> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public UserCredentialsRepositoryImpl get() {
    // A new repository is constructed on every call; the provider alone decides whether the data
    // source is shared.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static UserCredentialsRepositoryImpl_Factory create(
      Provider<UserCredentialsRemoteDataSourceImpl> remoteDataSourceProvider) {
    return new UserCredentialsRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  public static UserCredentialsRepositoryImpl newInstance(
      UserCredentialsRemoteDataSourceImpl remoteDataSource) {
    return new UserCredentialsRepositoryImpl(remoteDataSource);
  }
}

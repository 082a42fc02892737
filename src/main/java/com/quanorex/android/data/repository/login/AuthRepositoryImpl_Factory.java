/*
 * Supplies AuthRepositoryImpl objects to Dagger, built from an AuthDataSource, a
 * UserLocalDataSource and a Moshi instance, each pulled from its own Provider. The factory stores
 * only the providers, and all three are resolved together inside get() and passed to newInstance
 * in constructor order.
 */
package com.quanorex.android.data.repository.login;

import com.quanorex.android.data.core.datasource.AuthDataSource;
import com.quanorex.android.data.core.user.UserLocalDataSource;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthDataSource> authDataSourceProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<Moshi> moshiProvider;

  public AuthRepositoryImpl_Factory(Provider<AuthDataSource> authDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<Moshi> moshiProvider) {
    this.authDataSourceProvider = authDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Providers are queried left to right: the auth data source, then the user local data source,
    // then Moshi; if an earlier one throws, the later ones are never called.
    return newInstance(authDataSourceProvider.get(), userLocalDataSourceProvider.get(), moshiProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<Moshi> moshiProvider) {
    return new AuthRepositoryImpl_Factory(authDataSourceProvider, userLocalDataSourceProvider, moshiProvider);
  }

  // Argument order must match the AuthRepositoryImpl constructor.
  public static AuthRepositoryImpl newInstance(AuthDataSource authDataSource,
      UserLocalDataSource userLocalDataSource, Moshi moshi) {
    return new AuthRepositoryImpl(authDataSource, userLocalDataSource, moshi);
  }
}

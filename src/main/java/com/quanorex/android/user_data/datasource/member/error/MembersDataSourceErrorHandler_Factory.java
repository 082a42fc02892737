/*
 * Creates MembersDataSourceErrorHandler instances for Dagger by combining a Moshi instance with a
 * RemoteDataSourceErrorHandler, so the members-specific handler receives the general one as a
 * dependency. create keeps the two providers unresolved. get() resolves both on each call and
 * forwards them to newInstance, which invokes the handler's constructor and returns a new handler
 * each time.
 */
package com.quanorex.android.user_data.datasource.member.error;

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MembersDataSourceErrorHandler_Factory implements Factory<MembersDataSourceErrorHandler> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private MembersDataSourceErrorHandler_Factory(Provider<Moshi> moshiProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.moshiProvider = moshiProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public MembersDataSourceErrorHandler get() {
    return newInstance(moshiProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static MembersDataSourceErrorHandler_Factory create(Provider<Moshi> moshiProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new MembersDataSourceErrorHandler_Factory(moshiProvider, remoteDataSourceErrorHandlerProvider);
  }

  public static MembersDataSourceErrorHandler newInstance(Moshi moshi,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    // Arguments go to the constructor in the order received: Moshi first, then the general
    // handler.
    return new MembersDataSourceErrorHandler(moshi, remoteDataSourceErrorHandler);
  }
}

/*
 * Supplies RemoteDataSourceErrorHandler objects for Dagger from a Moshi provider and a
 * CrashlyticsManagerInterface provider. get resolves both, and newInstance builds the handler from
 * them. The data source factories above each take a RemoteDataSourceErrorHandler provider, and
 * this factory is able to serve that type.
 */
package com.quanorex.android.data.core.datasource.error;

import com.quanorex.android.data.core.helpers.CrashlyticsManagerInterface;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoteDataSourceErrorHandler_Factory implements Factory<RemoteDataSourceErrorHandler> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<CrashlyticsManagerInterface> crashlyticsManagerProvider;

  private RemoteDataSourceErrorHandler_Factory(Provider<Moshi> moshiProvider,
      Provider<CrashlyticsManagerInterface> crashlyticsManagerProvider) {
    this.moshiProvider = moshiProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
  }

  @Override
  public RemoteDataSourceErrorHandler get() {
    // Moshi is resolved before the CrashlyticsManagerInterface, and each call constructs a new
    // handler.
    return newInstance(moshiProvider.get(), crashlyticsManagerProvider.get());
  }

  public static RemoteDataSourceErrorHandler_Factory create(Provider<Moshi> moshiProvider,
      Provider<CrashlyticsManagerInterface> crashlyticsManagerProvider) {
    return new RemoteDataSourceErrorHandler_Factory(moshiProvider, crashlyticsManagerProvider);
  }

  public static RemoteDataSourceErrorHandler newInstance(Moshi moshi, CrashlyticsManagerInterface crashlyticsManager) {
    return new RemoteDataSourceErrorHandler(moshi, crashlyticsManager);
  }
}

/*
 * Builds UserSecurityDataSourceErrorHandler instances for Dagger from a Moshi provider and a
 * CrashlyticsManagerInterface provider. The static create method only stores the two providers,
 * and nothing is resolved until get() runs. get() pulls one value from each provider and hands
 * them to newInstance, so every get() call constructs a new handler.
 */
package com.quanorex.android.user_data.datasource.errorhandler;

import com.quanorex.android.data.core.helpers.CrashlyticsManagerInterface;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserSecurityDataSourceErrorHandler_Factory implements Factory<UserSecurityDataSourceErrorHandler> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<CrashlyticsManagerInterface> crashlyticsManagerProvider;

  private UserSecurityDataSourceErrorHandler_Factory(Provider<Moshi> moshiProvider,
      Provider<CrashlyticsManagerInterface> crashlyticsManagerProvider) {
    this.moshiProvider = moshiProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
  }

  @Override
  public UserSecurityDataSourceErrorHandler get() {
    // Moshi is resolved before the crash manager because Java evaluates arguments from left to
    // right.
    return newInstance(moshiProvider.get(), crashlyticsManagerProvider.get());
  }

  public static UserSecurityDataSourceErrorHandler_Factory create(Provider<Moshi> moshiProvider,
      Provider<CrashlyticsManagerInterface> crashlyticsManagerProvider) {
    return new UserSecurityDataSourceErrorHandler_Factory(moshiProvider, crashlyticsManagerProvider);
  }

  public static UserSecurityDataSourceErrorHandler newInstance(Moshi moshi,
      CrashlyticsManagerInterface crashlyticsManager) {
    return new UserSecurityDataSourceErrorHandler(moshi, crashlyticsManager);
  }
}

/*
 * Builds PaymentDataSourceErrorHandler objects for Dagger from a Moshi instance and a
 * CrashlyticsManagerInterface. create stores both providers, and get resolves them on each call
 * before passing them, Moshi first, to newInstance and so to the handler's constructor.
 */
package com.quanorex.android.payment_data.datasource.error;

import com.quanorex.android.data.core.helpers.CrashlyticsManagerInterface;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentDataSourceErrorHandler_Factory implements Factory<PaymentDataSourceErrorHandler> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<CrashlyticsManagerInterface> crashlyticsManagerProvider;

  private PaymentDataSourceErrorHandler_Factory(Provider<Moshi> moshiProvider,
      Provider<CrashlyticsManagerInterface> crashlyticsManagerProvider) {
    this.moshiProvider = moshiProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
  }

  @Override
  public PaymentDataSourceErrorHandler get() {
    // Nothing is cached, so each get returns a new handler; any sharing of the Moshi or crash
    // manager instance comes from their providers.
    return newInstance(moshiProvider.get(), crashlyticsManagerProvider.get());
  }

  public static PaymentDataSourceErrorHandler_Factory create(Provider<Moshi> moshiProvider,
      Provider<CrashlyticsManagerInterface> crashlyticsManagerProvider) {
    return new PaymentDataSourceErrorHandler_Factory(moshiProvider, crashlyticsManagerProvider);
  }

  public static PaymentDataSourceErrorHandler newInstance(Moshi moshi,
      CrashlyticsManagerInterface crashlyticsManager) {
    // Lets callers that already hold both dependencies build a handler with no providers involved.
    return new PaymentDataSourceErrorHandler(moshi, crashlyticsManager);
  }
}

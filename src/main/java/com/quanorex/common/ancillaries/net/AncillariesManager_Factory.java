/*
 * Supplies AncillariesManager objects as a Dagger Factory. It keeps providers for AncillariesDao,
 * PaymentDao, NetworkUtils and Gson; each get() pulls one value from each, in that order, and
 * hands them to newInstance, which runs the manager constructor.
 */
package com.quanorex.common.ancillaries.net;

import com.google.gson.Gson;
import com.quanorex.common.payment.common.net.PaymentDao;
import com.quanorex.core.utils.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AncillariesManager_Factory implements Factory<AncillariesManager> {
  private final Provider<AncillariesDao> ancillariesDaoProvider;

  private final Provider<PaymentDao> paymentDaoProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<Gson> gsonProvider;

  public AncillariesManager_Factory(Provider<AncillariesDao> ancillariesDaoProvider,
      Provider<PaymentDao> paymentDaoProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<Gson> gsonProvider) {
    this.ancillariesDaoProvider = ancillariesDaoProvider;
    this.paymentDaoProvider = paymentDaoProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AncillariesManager get() {
    // Four provider calls per manager; an exception from any of them stops construction before the
    // manager constructor runs.
    return newInstance(ancillariesDaoProvider.get(), paymentDaoProvider.get(), networkUtilsProvider.get(), gsonProvider.get());
  }

  public static AncillariesManager_Factory create(Provider<AncillariesDao> ancillariesDaoProvider,
      Provider<PaymentDao> paymentDaoProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<Gson> gsonProvider) {
    return new AncillariesManager_Factory(ancillariesDaoProvider, paymentDaoProvider, networkUtilsProvider, gsonProvider);
  }

  /**
   * Takes the four dependencies directly, in the same order get() supplies them, for callers that
   * bypass providers.
   */
  public static AncillariesManager newInstance(AncillariesDao ancillariesDao,
      PaymentDao paymentDao, NetworkUtils networkUtils, Gson gson) {
    return new AncillariesManager(ancillariesDao, paymentDao, networkUtils, gson);
  }
}

/*
 * Supplies RetrieveTransactionsRequestBuilder instances to Dagger. The builder takes no
 * dependencies.
 */
package com.quanorex.user.transactions.net.builders;

import dagger.internal.Factory;

public final class RetrieveTransactionsRequestBuilder_Factory implements Factory<RetrieveTransactionsRequestBuilder> {
  @Override
  public RetrieveTransactionsRequestBuilder get() {
    // Makes a new builder on every call.
    return newInstance();
  }

  public static RetrieveTransactionsRequestBuilder_Factory create() {
    // The factory holds no state, so one shared instance serves every caller. The holder class
    // creates it on the first create call.
    return InstanceHolder.INSTANCE;
  }

  public static RetrieveTransactionsRequestBuilder newInstance() {
    return new RetrieveTransactionsRequestBuilder();
  }

  private static final class InstanceHolder {
    static final RetrieveTransactionsRequestBuilder_Factory INSTANCE = new RetrieveTransactionsRequestBuilder_Factory();
  }
}

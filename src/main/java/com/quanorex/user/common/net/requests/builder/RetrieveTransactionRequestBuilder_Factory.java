/*
 * Supplies RetrieveTransactionRequestBuilder objects that need no dependencies; create() returns
 * one shared factory, and get() delegates to newInstance, which builds a new builder each time.
 */
package com.quanorex.user.common.net.requests.builder;

import dagger.internal.Factory;

@SuppressWarnings("unused")
public final class RetrieveTransactionRequestBuilder_Factory implements
    Factory<RetrieveTransactionRequestBuilder> {
  @Override
  public RetrieveTransactionRequestBuilder get() {
    return newInstance();
  }

  public static RetrieveTransactionRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RetrieveTransactionRequestBuilder newInstance() {
    return new RetrieveTransactionRequestBuilder();
  }

  /**
   * The JVM initializes this nested class only on first access, so INSTANCE is created lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    static final RetrieveTransactionRequestBuilder_Factory INSTANCE = new RetrieveTransactionRequestBuilder_Factory();
  }
}

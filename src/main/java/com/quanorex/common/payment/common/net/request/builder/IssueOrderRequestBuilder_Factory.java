/*
 * Supplies IssueOrderRequestBuilder objects, which need no dependencies, through a single
 * stateless factory.
 */
package com.quanorex.common.payment.common.net.request.builder;

import dagger.internal.Factory;

public final class IssueOrderRequestBuilder_Factory implements Factory<IssueOrderRequestBuilder> {
  @Override
  public IssueOrderRequestBuilder get() {
    // Only the factory is shared; each call still creates a new builder.
    return newInstance();
  }

  public static IssueOrderRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IssueOrderRequestBuilder newInstance() {
    return new IssueOrderRequestBuilder();
  }

  /**
   * The holder class is initialised only when create() first reads INSTANCE. JVM class
   * initialisation runs once, even when threads call create() at the same time.
   */
  private static final class InstanceHolder {
    private static final IssueOrderRequestBuilder_Factory INSTANCE = new IssueOrderRequestBuilder_Factory();
  }
}

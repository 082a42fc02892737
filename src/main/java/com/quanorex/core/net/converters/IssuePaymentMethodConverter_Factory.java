/*
 * Stateless Dagger factory for IssuePaymentMethodConverter. create() returns one shared instance,
 * while get() builds a new converter on each call.
 */
package com.quanorex.core.net.converters;

import dagger.internal.Factory;

public final class IssuePaymentMethodConverter_Factory implements Factory<IssuePaymentMethodConverter> {
  @Override
  public IssuePaymentMethodConverter get() {
    return newInstance();
  }

  public static IssuePaymentMethodConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IssuePaymentMethodConverter newInstance() {
    return new IssuePaymentMethodConverter();
  }

  /**
   * The holder class, and with it INSTANCE, is initialized only on the first create() call.
   */
  private static final class InstanceHolder {
    private static final IssuePaymentMethodConverter_Factory INSTANCE = new IssuePaymentMethodConverter_Factory();
  }
}

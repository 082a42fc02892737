/*
 * Supplies MMBPaymentDataBridgeBuilder objects to Dagger. create always returns one shared
 * factory, and get builds a new builder on each call through newInstance.
 */
package com.quanorex.android.features.ancillaries.builder;

import dagger.internal.Factory;

public final class MMBPaymentDataBridgeBuilder_Factory implements Factory<MMBPaymentDataBridgeBuilder> {
  @Override
  public MMBPaymentDataBridgeBuilder get() {
    return newInstance();
  }

  public static MMBPaymentDataBridgeBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MMBPaymentDataBridgeBuilder newInstance() {
    return new MMBPaymentDataBridgeBuilder();
  }

  /**
   * Holder that defers building the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    static final MMBPaymentDataBridgeBuilder_Factory INSTANCE = new MMBPaymentDataBridgeBuilder_Factory();
  }
}

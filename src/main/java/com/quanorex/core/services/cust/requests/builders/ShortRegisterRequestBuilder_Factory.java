/*
 * Supplies ShortRegisterRequestBuilder instances to Dagger from one shared factory object, and
 * each get() call constructs a new builder.
 */
package com.quanorex.core.services.cust.requests.builders;

import dagger.internal.Factory;

public final class ShortRegisterRequestBuilder_Factory implements Factory<ShortRegisterRequestBuilder> {
  @Override
  public ShortRegisterRequestBuilder get() {
    return newInstance();
  }

  public static ShortRegisterRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShortRegisterRequestBuilder newInstance() {
    return new ShortRegisterRequestBuilder();
  }

  /**
   * Holder idiom: the single factory is created lazily when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final ShortRegisterRequestBuilder_Factory INSTANCE = new ShortRegisterRequestBuilder_Factory();
  }
}

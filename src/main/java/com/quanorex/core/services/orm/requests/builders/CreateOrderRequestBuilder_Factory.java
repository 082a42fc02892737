/*
 * Supplies CreateOrderRequestBuilder instances to Dagger from one shared factory object, and each
 * get() call constructs a new builder.
 */
package com.quanorex.core.services.orm.requests.builders;

import dagger.internal.Factory;

public final class CreateOrderRequestBuilder_Factory implements Factory<CreateOrderRequestBuilder> {
  @Override
  public CreateOrderRequestBuilder get() {
    return newInstance();
  }

  public static CreateOrderRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateOrderRequestBuilder newInstance() {
    return new CreateOrderRequestBuilder();
  }

  /**
   * Holder idiom: the factory is created lazily on the first create() call, and only once.
   */
  private static final class InstanceHolder {
    private static final CreateOrderRequestBuilder_Factory INSTANCE = new CreateOrderRequestBuilder_Factory();
  }
}

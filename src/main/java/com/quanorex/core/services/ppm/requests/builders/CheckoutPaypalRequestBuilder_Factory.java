/*
 * Dagger factory for CheckoutPaypalRequestBuilder; the factory itself is one shared instance,
 * while each get() or newInstance() call returns a new builder.
 */
package com.quanorex.core.services.ppm.requests.builders;

import dagger.internal.Factory;

public final class CheckoutPaypalRequestBuilder_Factory
    implements Factory<CheckoutPaypalRequestBuilder> {
  @Override
  public CheckoutPaypalRequestBuilder get() {
    return newInstance();
  }

  public static CheckoutPaypalRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckoutPaypalRequestBuilder newInstance() {
    return new CheckoutPaypalRequestBuilder();
  }

  /**
   * The nested holder is initialised only when create() first reads INSTANCE, which makes the
   * shared factory lazy.
   */
  private static final class InstanceHolder {
    static final CheckoutPaypalRequestBuilder_Factory INSTANCE = new CheckoutPaypalRequestBuilder_Factory();
  }
}

/*
 * Supplies GetFareRequestBuilder instances to Dagger from one shared factory object, and each
 * get() builds a new builder.
 */
package com.quanorex.core.services.avm.requests.builders;

import dagger.internal.Factory;

public final class GetFareRequestBuilder_Factory implements Factory<GetFareRequestBuilder> {
  @Override
  public GetFareRequestBuilder get() {
    return newInstance();
  }

  public static GetFareRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetFareRequestBuilder newInstance() {
    return new GetFareRequestBuilder();
  }

  /**
   * Holder idiom: the single factory is created lazily on the first create() call, through JVM
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final GetFareRequestBuilder_Factory INSTANCE = new GetFareRequestBuilder_Factory();
  }
}

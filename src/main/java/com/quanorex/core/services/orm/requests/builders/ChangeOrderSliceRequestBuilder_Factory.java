/*
 * Dagger factory for ChangeOrderSliceRequestBuilder. get() and newInstance() each build a new
 * builder through its empty constructor, while create() always returns the one factory instance
 * held by the nested holder class, which is created on first use.
 */
package com.quanorex.core.services.orm.requests.builders;

import dagger.internal.Factory;

public final class ChangeOrderSliceRequestBuilder_Factory implements Factory<ChangeOrderSliceRequestBuilder> {
  @Override
  public ChangeOrderSliceRequestBuilder get() {
    return newInstance();
  }

  public static ChangeOrderSliceRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangeOrderSliceRequestBuilder newInstance() {
    return new ChangeOrderSliceRequestBuilder();
  }

  private static final class InstanceHolder {
    static final ChangeOrderSliceRequestBuilder_Factory INSTANCE = new ChangeOrderSliceRequestBuilder_Factory();
  }
}

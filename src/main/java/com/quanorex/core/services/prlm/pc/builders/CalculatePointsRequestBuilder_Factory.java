/*
 * Stateless Dagger factory for CalculatePointsRequestBuilder. create() hands out one shared
 * instance from a holder that loads only when first needed, while get() and newInstance() build a
 * fresh builder every time.
 */
package com.quanorex.core.services.prlm.pc.builders;

import dagger.internal.Factory;

public final class CalculatePointsRequestBuilder_Factory implements Factory<CalculatePointsRequestBuilder> {
  @Override
  public CalculatePointsRequestBuilder get() {
    return newInstance();
  }

  public static CalculatePointsRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalculatePointsRequestBuilder newInstance() {
    return new CalculatePointsRequestBuilder();
  }

  private static final class InstanceHolder {
    private static final CalculatePointsRequestBuilder_Factory INSTANCE = new CalculatePointsRequestBuilder_Factory();
  }
}

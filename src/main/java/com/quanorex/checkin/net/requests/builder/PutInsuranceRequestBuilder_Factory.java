/*
 * Dagger factory for PutInsuranceRequestBuilder, which needs no dependencies. create always
 * returns the single factory held in InstanceHolder, which class initialization creates lazily on
 * first use. get still builds a new builder on every call.
 */
package com.quanorex.checkin.net.requests.builder;

import dagger.internal.Factory;

public final class PutInsuranceRequestBuilder_Factory implements Factory<PutInsuranceRequestBuilder> {
  @Override
  public PutInsuranceRequestBuilder get() {
    return newInstance();
  }

  public static PutInsuranceRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PutInsuranceRequestBuilder newInstance() {
    return new PutInsuranceRequestBuilder();
  }

  private static final class InstanceHolder {
    private static final PutInsuranceRequestBuilder_Factory INSTANCE = new PutInsuranceRequestBuilder_Factory();
  }
}

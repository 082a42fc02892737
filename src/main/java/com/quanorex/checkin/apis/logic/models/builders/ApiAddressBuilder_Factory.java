/*
 * Dagger factory for ApiAddressBuilder, which has no dependencies. create returns one shared
 * factory held by a nested holder class, while get and newInstance build a new builder on every
 * call.
 */
package com.quanorex.checkin.apis.logic.models.builders;

import dagger.internal.Factory;

public final class ApiAddressBuilder_Factory implements Factory<ApiAddressBuilder> {
  @Override
  public ApiAddressBuilder get() {
    return newInstance();
  }

  public static ApiAddressBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiAddressBuilder newInstance() {
    return new ApiAddressBuilder();
  }

  private static final class InstanceHolder {
    private static final ApiAddressBuilder_Factory INSTANCE = new ApiAddressBuilder_Factory();
  }
}

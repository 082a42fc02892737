/*
 * Dagger factory for the dependency-free ApiBasicInfoBuilder. create always returns the same
 * holder-held factory, and each get or newInstance call returns a fresh builder.
 */
package com.quanorex.checkin.apis.logic.models.builders;

import dagger.internal.Factory;

public final class ApiBasicInfoBuilder_Factory implements Factory<ApiBasicInfoBuilder> {
  @Override
  public ApiBasicInfoBuilder get() {
    return newInstance();
  }

  public static ApiBasicInfoBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiBasicInfoBuilder newInstance() {
    return new ApiBasicInfoBuilder();
  }

  private static final class InstanceHolder {
    private static final ApiBasicInfoBuilder_Factory INSTANCE = new ApiBasicInfoBuilder_Factory();
  }
}

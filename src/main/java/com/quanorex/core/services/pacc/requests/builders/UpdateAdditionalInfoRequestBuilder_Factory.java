/*
 * Dagger factory for UpdateAdditionalInfoRequestBuilder: create() returns one shared factory,
 * while get() and newInstance() build a new builder on every call.
 */
package com.quanorex.core.services.pacc.requests.builders;

import dagger.internal.Factory;

public final class UpdateAdditionalInfoRequestBuilder_Factory implements Factory<UpdateAdditionalInfoRequestBuilder> {
  @Override
  public UpdateAdditionalInfoRequestBuilder get() {
    return newInstance();
  }

  public static UpdateAdditionalInfoRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateAdditionalInfoRequestBuilder newInstance() {
    return new UpdateAdditionalInfoRequestBuilder();
  }

  /**
   * The JVM initialises this holder once, on the first create() call, so the single factory is
   * built lazily even with concurrent callers.
   */
  private static final class InstanceHolder {
    static final UpdateAdditionalInfoRequestBuilder_Factory INSTANCE = new UpdateAdditionalInfoRequestBuilder_Factory();
  }
}

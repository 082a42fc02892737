/*
 * Dagger factory for PutSeatRequestBuilder. create() returns one shared factory kept in the nested
 * holder class, while get() and newInstance() each construct a new builder, which needs no
 * dependencies.
 */
package com.quanorex.core.services.cism.requests.builders;

import dagger.internal.Factory;

public final class PutSeatRequestBuilder_Factory implements Factory<PutSeatRequestBuilder> {
  @Override
  public PutSeatRequestBuilder get() {
    return newInstance();
  }

  public static PutSeatRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PutSeatRequestBuilder newInstance() {
    return new PutSeatRequestBuilder();
  }

  private static final class InstanceHolder {
    static final PutSeatRequestBuilder_Factory INSTANCE = new PutSeatRequestBuilder_Factory();
  }
}

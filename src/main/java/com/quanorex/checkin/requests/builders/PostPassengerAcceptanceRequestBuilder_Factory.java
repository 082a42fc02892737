/*
 * Dagger factory for the builder, which has no dependencies. create() always returns one shared
 * factory, held in a nested holder class that is initialised on first use, while each get() makes
 * a new builder.
 */
package com.quanorex.checkin.requests.builders;

import dagger.internal.Factory;

public final class PostPassengerAcceptanceRequestBuilder_Factory implements
    Factory<PostPassengerAcceptanceRequestBuilder> {
  @Override
  public PostPassengerAcceptanceRequestBuilder get() {
    return newInstance();
  }

  public static PostPassengerAcceptanceRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostPassengerAcceptanceRequestBuilder newInstance() {
    return new PostPassengerAcceptanceRequestBuilder();
  }

  private static final class InstanceHolder {
    static final PostPassengerAcceptanceRequestBuilder_Factory INSTANCE = new PostPassengerAcceptanceRequestBuilder_Factory();
  }
}

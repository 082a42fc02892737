/*
 * Supplies password-change request builders, which need no dependencies. create hands out a single
 * factory kept in a nested holder class, made the first time that class is loaded. get() and
 * newInstance return a new builder each time.
 */
package com.quanorex.user.forgotten_password.net.requests.builders;

import dagger.internal.Factory;

public final class RequestPasswordChangeRequestBuilder_Factory implements Factory<RequestPasswordChangeRequestBuilder> {
  @Override
  public RequestPasswordChangeRequestBuilder get() {
    return newInstance();
  }

  public static RequestPasswordChangeRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestPasswordChangeRequestBuilder newInstance() {
    return new RequestPasswordChangeRequestBuilder();
  }

  private static final class InstanceHolder {
    static final RequestPasswordChangeRequestBuilder_Factory INSTANCE = new RequestPasswordChangeRequestBuilder_Factory();
  }
}

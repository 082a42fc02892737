/*
 * Supplies reset-password request builders, which have no dependencies. create returns the one
 * factory kept in the holder, built on first access, and get() delegates to newInstance for a new
 * builder on each call.
 */
package com.quanorex.user.forgotten_password.net.requests.builders;

import dagger.internal.Factory;

public final class RequestResetPasswordBuilder_Factory implements Factory<RequestResetPasswordBuilder> {
  @Override
  public RequestResetPasswordBuilder get() {
    return newInstance();
  }

  public static RequestResetPasswordBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestResetPasswordBuilder newInstance() {
    return new RequestResetPasswordBuilder();
  }

  private static final class InstanceHolder {
    static final RequestResetPasswordBuilder_Factory INSTANCE = new RequestResetPasswordBuilder_Factory();
  }
}

/*
 * Supplies the V3 password-change request builder, which has no dependencies. One factory object
 * is shared through the nested holder and created lazily on the first use of create. Every get()
 * or newInstance call makes a separate builder.
 */
package com.quanorex.user.forgotten_password.net.requests.builders;

import dagger.internal.Factory;

public final class RequestPasswordChangeRequestV3Builder_Factory implements Factory<RequestPasswordChangeRequestV3Builder> {
  @Override
  public RequestPasswordChangeRequestV3Builder get() {
    return newInstance();
  }

  public static RequestPasswordChangeRequestV3Builder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestPasswordChangeRequestV3Builder newInstance() {
    return new RequestPasswordChangeRequestV3Builder();
  }

  private static final class InstanceHolder {
    static final RequestPasswordChangeRequestV3Builder_Factory INSTANCE = new RequestPasswordChangeRequestV3Builder_Factory();
  }
}

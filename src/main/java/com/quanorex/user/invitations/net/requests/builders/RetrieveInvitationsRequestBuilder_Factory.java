/*
 * Supplies RetrieveInvitationsRequestBuilder objects through dagger's Factory interface. With no
 * dependencies, one shared factory comes from create(), and every get() or newInstance() call
 * constructs a new request builder.
 */
package com.quanorex.user.invitations.net.requests.builders;

import dagger.internal.Factory;

public final class RetrieveInvitationsRequestBuilder_Factory implements Factory<RetrieveInvitationsRequestBuilder> {
  @Override
  public RetrieveInvitationsRequestBuilder get() {
    return newInstance();
  }

  public static RetrieveInvitationsRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RetrieveInvitationsRequestBuilder newInstance() {
    return new RetrieveInvitationsRequestBuilder();
  }

  /**
   * Lazy holder: the JVM creates this factory once, on the first create() call, with thread-safe
   * class initialization.
   */
  private static final class InstanceHolder {
    static final RetrieveInvitationsRequestBuilder_Factory INSTANCE = new RetrieveInvitationsRequestBuilder_Factory();
  }
}

/*
 * Supplies SendInvitationRequestBuilder objects through dagger's Factory interface. The stateless
 * factory is shared through create(), while get() and newInstance() each return a newly
 * constructed request builder.
 */
package com.quanorex.user.invitations.net.requests.builders;

import dagger.internal.Factory;

public final class SendInvitationRequestBuilder_Factory implements Factory<SendInvitationRequestBuilder> {
  @Override
  public SendInvitationRequestBuilder get() {
    return newInstance();
  }

  public static SendInvitationRequestBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SendInvitationRequestBuilder newInstance() {
    return new SendInvitationRequestBuilder();
  }

  /**
   * Created once by class initialization when create() first reads it.
   */
  private static final class InstanceHolder {
    static final SendInvitationRequestBuilder_Factory INSTANCE = new SendInvitationRequestBuilder_Factory();
  }
}

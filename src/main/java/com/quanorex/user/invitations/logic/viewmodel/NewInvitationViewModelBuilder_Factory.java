/*
 * Supplies NewInvitationViewModelBuilder objects through dagger's Factory interface. Having no
 * dependencies, the factory is a shared stateless object from create(), while get() and
 * newInstance() both return a freshly constructed builder.
 */
package com.quanorex.user.invitations.logic.viewmodel;

import dagger.internal.Factory;

public final class NewInvitationViewModelBuilder_Factory implements Factory<NewInvitationViewModelBuilder> {
  @Override
  public NewInvitationViewModelBuilder get() {
    return newInstance();
  }

  public static NewInvitationViewModelBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewInvitationViewModelBuilder newInstance() {
    return new NewInvitationViewModelBuilder();
  }

  /**
   * Initialized by the JVM on first access, once, so concurrent create() calls see the same
   * factory.
   */
  private static final class InstanceHolder {
    static final NewInvitationViewModelBuilder_Factory INSTANCE = new NewInvitationViewModelBuilder_Factory();
  }
}

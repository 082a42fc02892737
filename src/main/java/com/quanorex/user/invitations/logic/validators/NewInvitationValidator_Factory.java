/*
 * Supplies NewInvitationValidator objects through dagger's Factory interface. The factory holds no
 * state, so create() hands out one shared factory, while get() and newInstance() construct a new
 * validator on every call.
 */
package com.quanorex.user.invitations.logic.validators;

import dagger.internal.Factory;

public final class NewInvitationValidator_Factory implements Factory<NewInvitationValidator> {
  @Override
  public NewInvitationValidator get() {
    return newInstance();
  }

  public static NewInvitationValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewInvitationValidator newInstance() {
    return new NewInvitationValidator();
  }

  /**
   * The JVM initializes INSTANCE on first use by create(), exactly once, without explicit locking.
   */
  private static final class InstanceHolder {
    static final NewInvitationValidator_Factory INSTANCE = new NewInvitationValidator_Factory();
  }
}

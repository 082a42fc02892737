/*
 * Supplies InvitationListAdapter objects through dagger's Factory interface. The factory holds no
 * state, so create() returns one lazily built shared factory, while get() and newInstance()
 * construct a new adapter on every call.
 */
package com.quanorex.user.invitations.logic.adapter;

import dagger.internal.Factory;

public final class InvitationListAdapter_Factory implements Factory<InvitationListAdapter> {
  @Override
  public InvitationListAdapter get() {
    return newInstance();
  }

  public static InvitationListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvitationListAdapter newInstance() {
    return new InvitationListAdapter();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE only when create() first touches this class, and class
   * initialization makes that creation happen once even across threads.
   */
  private static final class InstanceHolder {
    static final InvitationListAdapter_Factory INSTANCE = new InvitationListAdapter_Factory();
  }
}

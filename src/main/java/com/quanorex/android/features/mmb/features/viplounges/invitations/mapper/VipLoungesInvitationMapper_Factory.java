/*
 * Hands Dagger one shared, stateless factory that builds a new VipLoungesInvitationMapper on every
 * get(), because the mapper needs no dependencies.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.mapper;

import dagger.internal.Factory;

public final class VipLoungesInvitationMapper_Factory implements Factory<VipLoungesInvitationMapper> {
  @Override
  public VipLoungesInvitationMapper get() {
    return newInstance();
  }

  public static VipLoungesInvitationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VipLoungesInvitationMapper newInstance() {
    return new VipLoungesInvitationMapper();
  }

  /**
   * The holder class creates the single shared factory only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final VipLoungesInvitationMapper_Factory INSTANCE = new VipLoungesInvitationMapper_Factory();
  }
}

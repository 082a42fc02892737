/*
 * Supplies VipLoungesInvitationsBuilder, which takes no dependencies, to Dagger; get() and
 * newInstance() each construct a new builder on every call.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.banner;

import dagger.internal.Factory;

public final class VipLoungesInvitationsBuilder_Factory implements Factory<VipLoungesInvitationsBuilder> {
  @Override
  public VipLoungesInvitationsBuilder get() {
    return newInstance();
  }

  public static VipLoungesInvitationsBuilder_Factory create() {
    // The factory itself is one shared instance, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static VipLoungesInvitationsBuilder newInstance() {
    return new VipLoungesInvitationsBuilder();
  }

  private static final class InstanceHolder {
    static final VipLoungesInvitationsBuilder_Factory INSTANCE = new VipLoungesInvitationsBuilder_Factory();
  }
}

/*
 * Supplies KeyModule's key-set entry for VipLoungesInvitationViewModel as a Factory<Boolean>.
 * get() goes through provide() to KeyModule.provide(), which returns true.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.list;

import dagger.internal.Factory;

public final class VipLoungesInvitationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VipLoungesInvitationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared, stateless instance, built when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VipLoungesInvitationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VipLoungesInvitationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VipLoungesInvitationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
